/*
 * Per-question correction record for one student's work, tying together the student, the work, the
 * answer page and the template question, and holding the teacher's and the assistant's result
 * codes, scores, score ratios and voice reviews side by side, plus creation and update times. It
 * is a plain Serializable bean: every field is public and mirrored by a getter and setter with no
 * checks or derived values. QuestionSignVo embeds one instance to carry a student's correction for
 * a question.
 */
package com.teltator.teacher.basemodule.dto.student.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it and previously serialized forms no longer read
 * back.
 */
public class WorkStudentQuestionCorrectVo implements Serializable {

    public Long id;

    /**
     * 学生
     */
    public Long studentId;

    /**
     * 作业
     */
    public Long workId;

    /**
     * 学生做答页
     */
    public Long workStudentPageId;

    /**
     * 模版题目
     */
    public Long questionId;

    /**
     * 状态
     */
    public Byte status;

    /**
     * 学生是否订正
     */
    public Byte isRectify;

    /**
     * 教师结果（全对，全错，部分正确)
     */
    public Byte result;

    /**
     * 助教结果（全对，全错，部分正确)
     */
    public Byte assistantResult;

    /**
     * 老师评分
     */
    public Float score;

    /**
     * 老师评分比率
     */
    public Float scoreRatio;

    /**
     * 助教评分
     */
    public Float assistantScore;

    /**
     * 助教评分比率
     */
    public Float assistantScoreRatio;

    /**
     * 该题题目编号
     */
    public Integer questionNo;

    /**
     * 点评音频
     */
    public String voiceReview;

    /**
     * 点评音频时长
     */
    public Integer voiceReviewDuration;

    /**
     * 助教点评音频
     */
    public String assistantVoiceReview;

    /**
     * 助教点评音频时长
     */
    public Integer assistantVoiceReviewDuration;

    /**
     * 助教是否取消点评音频
     */
    public Byte cancelAssistantVoiceReview;

    /**
     * 创建时间
     */
    public Date createdAt;

    /**
     * 最近更新时间
     */
    public Date updatedAt;

    /**
     * Assistant counterpart of result; teacher and assistant outcomes live in separate fields and
     * nothing here derives one from the other.
     */
    public Byte getAssistantResult() {
        return assistantResult;
    }

    public void setAssistantResult(Byte assistantResult) {
        this.assistantResult = assistantResult;
    }

    /**
     * Score, ratio and duration fields are boxed and may be null; assigning a null getter result
     * to a primitive float or int throws NullPointerException on unboxing.
     */
    public Float getAssistantScore() {
        return assistantScore;
    }

    public void setAssistantScore(Float assistantScore) {
        this.assistantScore = assistantScore;
    }

    /**
     * Ratios are stored, not computed from the score here, so a caller that changes assistantScore
     * must update assistantScoreRatio itself if the two should agree.
     */
    public Float getAssistantScoreRatio() {
        return assistantScoreRatio;
    }

    public void setAssistantScoreRatio(Float assistantScoreRatio) {
        this.assistantScoreRatio = assistantScoreRatio;
    }

    public String getAssistantVoiceReview() {
        return assistantVoiceReview;
    }

    public void setAssistantVoiceReview(String assistantVoiceReview) {
        this.assistantVoiceReview = assistantVoiceReview;
    }

    public Integer getAssistantVoiceReviewDuration() {
        return assistantVoiceReviewDuration;
    }

    public void setAssistantVoiceReviewDuration(Integer assistantVoiceReviewDuration) {
        this.assistantVoiceReviewDuration = assistantVoiceReviewDuration;
    }

    /**
     * This cancel flag is a Byte code rather than a Boolean, so callers compare it against numeric
     * values, and it may be null.
     */
    public Byte getCancelAssistantVoiceReview() {
        return cancelAssistantVoiceReview;
    }

    public void setCancelAssistantVoiceReview(Byte cancelAssistantVoiceReview) {
        this.cancelAssistantVoiceReview = cancelAssistantVoiceReview;
    }

    /**
     * The setter stores the caller's Date reference, so mutating that Date afterwards also changes
     * this record's timestamp; the same holds for updatedAt.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * isRectify, status and result are Byte codes whose meanings are defined outside this class.
     */
    public Byte getIsRectify() {
        return isRectify;
    }

    public void setIsRectify(Byte isRectify) {
        this.isRectify = isRectify;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public Integer getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(Integer questionNo) {
        this.questionNo = questionNo;
    }

    public Byte getResult() {
        return result;
    }

    public void setResult(Byte result) {
        this.result = result;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public Float getScoreRatio() {
        return scoreRatio;
    }

    public void setScoreRatio(Float scoreRatio) {
        this.scoreRatio = scoreRatio;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The voice review String and its duration are independent fields; setting or clearing one
     * leaves the other unchanged.
     */
    public String getVoiceReview() {
        return voiceReview;
    }

    public void setVoiceReview(String voiceReview) {
        this.voiceReview = voiceReview;
    }

    public Integer getVoiceReviewDuration() {
        return voiceReviewDuration;
    }

    public void setVoiceReviewDuration(Integer voiceReviewDuration) {
        this.voiceReviewDuration = voiceReviewDuration;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public Long getWorkStudentPageId() {
        return workStudentPageId;
    }

    public void setWorkStudentPageId(Long workStudentPageId) {
        this.workStudentPageId = workStudentPageId;
    }
}
