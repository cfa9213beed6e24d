/*
 * Carries one student's submission for one homework. It holds the assignment, release, deadline
 * and commit times, the correction and rejection state, several scores, and the submitted page
 * images. The pages are split into a list of matched pages and a list of unmatched pages. The
 * class has no logic: each getter returns its public field as it is and each setter overwrites it.
 * Every field is a wrapper or reference type, so any field left unset reads as null.
 */
package com.teltator.teacher.basemodule.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 学生作业信息
 */
public class StudentWorkDTO implements Serializable{
    /**
     * 批改人ID
     */
    public Long assignTeacherId;
    /**
     * 作业推送时间
     */
    public Date assignTime;
    /**
     * 作业提交时间(学生提交时间)
     */
    public Date commitTime;
    /**
     * 批改状态
     */
    public Byte correctStatus;
    /**
     * 作业截止时间
     */
    public Date endTime;
    /**
     * 学生-作业关联ID
     */
    public Long id;

    /**
     * 作业图片
     */
    public List<StudentWorkPageDTO> pages;

    /**
     * 驳回原因
     */
    public String rejectedReason;
    /**
     * 驳回状态
     */
    public Boolean rejectedStatus;
    /**
     * 作业发布时间
     */
    public Date releaseTime;
    /**
     * 平均得分
     */
    public Integer studentAvgScore;
    /**
     * 学生的ID
     */
    public Long studentId;
    /**
     * 学生的姓名
     */
    public String studentName;
    /**
     * 学生的得分
     */
    public Float studentTotalScore;
    /**
     * 科目
     */
    public String subject;
    /**
     * 已提交的人数
     */
    public Integer submitNum;
    /**
     * 未匹配上的页面
     */
    public List<StudentWorkPageDTO> unmatchedPages;

    /**
     * 作业ID
     */
    public Long workId;

    /**
     * 分数
     */
    public Float workScore;
    /**
     * 作业状态
     */
    public Byte workStatus;
    /**
     * 习题总分
     */
    public Float workTotalScore;

    public Long getAssignTeacherId() {
        return assignTeacherId;
    }

    public Date getAssignTime() {
        return assignTime;
    }

    public Date getCommitTime() {
        return commitTime;
    }

    /**
     * The correction status is a raw Byte code, and this class fixes no meaning for its values;
     * null means it was never set.
     */
    public Byte getCorrectStatus() {
        return correctStatus;
    }

    public Date getEndTime() {
        return endTime;
    }

    /**
     * This id identifies the pairing of student and homework, not the homework itself, which is
     * workId. StudentWorkPageDTO has a workStudentId field that is described the same way.
     */
    public Long getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so a change made by the caller is seen by every
     * other holder of this object. Returns null if the list was never set.
     */
    public List<StudentWorkPageDTO> getPages() {
        return pages;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    /**
     * This is a boxed Boolean, so a caller that uses it directly in a condition must check for
     * null first; auto-unboxing a null throws NullPointerException.
     */
    public Boolean getRejectedStatus() {
        return rejectedStatus;
    }

    public Date getReleaseTime() {
        return releaseTime;
    }

    /**
     * studentAvgScore is an Integer, while studentTotalScore, workScore and workTotalScore are
     * Float. An average stored here therefore holds whole numbers only.
     */
    public Integer getStudentAvgScore() {
        return studentAvgScore;
    }

    public Long getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public Float getStudentTotalScore() {
        return studentTotalScore;
    }

    public String getSubject() {
        return subject;
    }

    public Integer getSubmitNum() {
        return submitNum;
    }

    /**
     * This list has the same element type as pages but is a separate list. Nothing in this class
     * keeps the two lists disjoint or checks their contents against each other.
     */
    public List<StudentWorkPageDTO> getUnmatchedPages() {
        return unmatchedPages;
    }

    public Long getWorkId() {
        return workId;
    }

    public Float getWorkScore() {
        return workScore;
    }

    public Byte getWorkStatus() {
        return workStatus;
    }

    public Float getWorkTotalScore() {
        return workTotalScore;
    }

    public void setAssignTeacherId(Long assignTeacherId) {
        this.assignTeacherId = assignTeacherId;
    }

    public void setAssignTime(Date assignTime) {
        this.assignTime = assignTime;
    }

    public void setCommitTime(Date commitTime) {
        this.commitTime = commitTime;
    }

    public void setCorrectStatus(Byte correctStatus) {
        this.correctStatus = correctStatus;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPages(List<StudentWorkPageDTO> pages) {
        this.pages = pages;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public void setRejectedStatus(Boolean rejectedStatus) {
        this.rejectedStatus = rejectedStatus;
    }

    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setStudentAvgScore(Integer studentAvgScore) {
        this.studentAvgScore = studentAvgScore;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentTotalScore(Float studentTotalScore) {
        this.studentTotalScore = studentTotalScore;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubmitNum(Integer submitNum) {
        this.submitNum = submitNum;
    }

    public void setUnmatchedPages(List<StudentWorkPageDTO> unmatchedPages) {
        this.unmatchedPages = unmatchedPages;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public void setWorkScore(Float workScore) {
        this.workScore = workScore;
    }

    public void setWorkStatus(Byte workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkTotalScore(Float workTotalScore) {
        this.workTotalScore = workTotalScore;
    }
}
