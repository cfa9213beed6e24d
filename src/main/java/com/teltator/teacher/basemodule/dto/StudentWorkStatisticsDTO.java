/*
 * Summarises one student's result on one homework for a teacher. It holds the student's name and
 * avatar, the commit time, the count of correct questions, the score, and flags for submission,
 * rejection, revision and finished correction. Each accessor reads or writes its public field with
 * no checks. isFinishCorrect and revisionStatus are primitive booleans that default to false; the
 * other flags are Boolean and stay null until set.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.Date;

/**
 * 教师作业 - 学生作业统计
 */
public class StudentWorkStatisticsDTO {
    /**
     * 学生头像地址
     */
    public String avatarUrl;
    /**
     * 提交时间
     */
    public Date commitTime;
    /**
     * 正确题目总数
     */
    public Integer correctQuestionCount;
    /**
     * 唯一标识
     */
    public Long id;
    /**
     * 学生作业是否批改完毕
     */
    public boolean isFinishCorrect;
    /**
     * 学生姓名
     */
    public String name;

    /**
     * 驳回原因
     */
    public String rejectedReason;
    /**
     * 驳回状态
     */
    public Boolean rejectedStatus;
    /**
     * 是否可以修改
     */
    public boolean revisionStatus;

    /**
     * This field has no doc. Like the other Boolean fields, it can be null.
     */
    public Boolean sadlStatus;
    /**
     * 得分
     */
    public Float score;
    /**
     * 学生作业状态
     */
    public Byte studentWorkStatus;
    /**
     * 是否已经提交 作业
     */
    public Boolean submitStatus;

    /**
     * 作业ID
     */
    public Long workId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Date getCommitTime() {
        return commitTime;
    }

    /**
     * correctQuestionCount is an Integer, so it reads as null until set, not as 0.
     */
    public Integer getCorrectQuestionCount() {
        return correctQuestionCount;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public Boolean getRejectedStatus() {
        return rejectedStatus;
    }

    public Boolean getSadlStatus() {
        return sadlStatus;
    }

    /**
     * The score is null when it was never set. Assigning a null return to a float variable throws
     * NullPointerException.
     */
    public Float getScore() {
        return score;
    }

    /**
     * A raw Byte status code; this class defines none of its values.
     */
    public Byte getStudentWorkStatus() {
        return studentWorkStatus;
    }

    public Boolean getSubmitStatus() {
        return submitStatus;
    }

    public Long getWorkId() {
        return workId;
    }

    /**
     * The pair isFinishCorrect()/setFinishCorrect() gives JavaBeans introspection a property named
     * finishCorrect, while the public field is named isFinishCorrect.
     */
    public boolean isFinishCorrect() {
        return isFinishCorrect;
    }

    public boolean isRevisionStatus() {
        return revisionStatus;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCommitTime(Date commitTime) {
        this.commitTime = commitTime;
    }

    public void setCorrectQuestionCount(Integer correctQuestionCount) {
        this.correctQuestionCount = correctQuestionCount;
    }

    public void setFinishCorrect(boolean finishCorrect) {
        isFinishCorrect = finishCorrect;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public void setRejectedStatus(Boolean rejectedStatus) {
        this.rejectedStatus = rejectedStatus;
    }

    public void setRevisionStatus(boolean revisionStatus) {
        this.revisionStatus = revisionStatus;
    }

    public void setSadlStatus(Boolean sadlStatus) {
        this.sadlStatus = sadlStatus;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setStudentWorkStatus(Byte studentWorkStatus) {
        this.studentWorkStatus = studentWorkStatus;
    }

    public void setSubmitStatus(Boolean submitStatus) {
        this.submitStatus = submitStatus;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
