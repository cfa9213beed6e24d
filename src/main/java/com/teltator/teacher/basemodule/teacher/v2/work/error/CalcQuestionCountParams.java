/*
 * Mutable parameter holder for counting error questions, carrying a class id, a subject id, a
 * scope byte and an error-question start/end time window. The fields are public, and the getters
 * and setters only read or assign them with no checks, so any field may be null.
 */
package com.teltator.teacher.basemodule.teacher.v2.work.error;

import java.util.Date;

/**
 * @Description V2错题, 计算数量参数
 */
public class CalcQuestionCountParams {

    /**
     * 班级id
     */
    public Long classId;

    /**
     * 科目ID
     */
    public Integer subjectId;

    /**
     * 错题开始时间
     */
    public Date errorQuestionStartTime;

    /**
     * 错题结束时间
     */
    public Date errorQuestionEndTime;

    /**
     * 查询范围
     */
    public Byte scope;

    /**
     * Accessors are plain pass-throughs, so callers that read the public fields directly see the
     * same values.
     */
    public Long getClassId() {
        return classId;
    }

    public Date getErrorQuestionEndTime() {
        return errorQuestionEndTime;
    }

    public Date getErrorQuestionStartTime() {
        return errorQuestionStartTime;
    }

    public Byte getScope() {
        return scope;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setErrorQuestionEndTime(Date errorQuestionEndTime) {
        this.errorQuestionEndTime = errorQuestionEndTime;
    }

    public void setErrorQuestionStartTime(Date errorQuestionStartTime) {
        this.errorQuestionStartTime = errorQuestionStartTime;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }
}
