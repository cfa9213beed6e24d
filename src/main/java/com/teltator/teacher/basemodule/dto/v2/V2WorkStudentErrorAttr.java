/*
 * Holds one student's entry for an error-question task: task, work, student and work-student ids,
 * the student's name, a pdf reference with a Byte flag for whether it has been generated, and page
 * and question counts. The class only stores these values; every getter and setter reads or
 * assigns its public field directly.
 */
package com.teltator.teacher.basemodule.dto.v2;

public class V2WorkStudentErrorAttr {

    public Long taskId;

    public String studentName;

    public Long workStudentId;

    public Long studentId;


    public String pdf;

    /**
     * isGeneratedPdf is a Byte flag rather than a Boolean, so this class accepts any byte or null
     * and leaves the meaning of each value to the code that writes it.
     */
    public Byte isGeneratedPdf;

    public Integer pageCount;

    public Integer questionCount;

    public Long workId;

    public Byte getIsGeneratedPdf() {
        return isGeneratedPdf;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public String getPdf() {
        return pdf;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public Long getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public Long getTaskId() {
        return taskId;
    }

    public Long getWorkId() {
        return workId;
    }

    public Long getWorkStudentId() {
        return workStudentId;
    }

    public void setIsGeneratedPdf(Byte isGeneratedPdf) {
        this.isGeneratedPdf = isGeneratedPdf;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public void setWorkStudentId(Long workStudentId) {
        this.workStudentId = workStudentId;
    }
}
