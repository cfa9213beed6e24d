/*
 * Serializable holder of three nullable Long ids (a source student, a question and a work), with
 * plain accessors that store and return them unchanged.
 */
package com.teltator.teacher.basemodule.request.teacher;

import java.io.Serializable;

public class V2Example implements Serializable {
    public Long fromStudentId;

    public Long questionId;

    public Long workId;

    public Long getFromStudentId() {
        return fromStudentId;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setFromStudentId(Long fromStudentId) {
        this.fromStudentId = fromStudentId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
