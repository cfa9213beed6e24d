/*
 * Extends the general feedback request with a book name, a grade id and a numeric subject code.
 * One object therefore carries the inherited content and device fields as well as these three, all
 * public, nullable and unchecked.
 */
package com.teltator.teacher.basemodule.request;

public class RequestFeedbackBookMissingCreate extends RequestFeedbackCreate {
    public String bookName;
    public Long gradeId;
    public Integer subject;

    public String getBookName() {
        return bookName;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public Integer getSubject() {
        return subject;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public void setSubject(Integer subject) {
        this.subject = subject;
    }
}
