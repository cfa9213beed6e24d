/*
 * Holds one student's record for one question in a work. It has ids tying question, work, student
 * and template page together, a score and score ratio, a result byte, voice review data and
 * several status flags. Every field is a boxed or String type, so each reads null until set, and
 * each accessor reads or writes only its own field with no check or derivation. It is
 * Serializable, and QuestionSignDTO carries an instance of it.
 */
package com.teltator.teacher.basemodule.dto;

import java.io.Serializable;

public class QuestionStudentDTO implements Serializable{
    public Long questionId;

    public Integer questionNo;

    public Long workId;

    public Long studentId;

    public String studentName;

    /**
     * workStudentId is a separate id from studentId and workId, and nothing here derives one from
     * the others.
     */
    public Long workStudentId;

    public Long templatePageId;

    public Float score;

    /**
     * scoreRatio is stored as supplied and is not computed from score here, so a caller changing
     * score must update it as well.
     */
    public Float scoreRatio;

    public Byte result;

    /**
     * voiceReviewStatus, voiceReview and voiceReviewDuration are set independently, so the status
     * flag does not imply that the other two are present.
     */
    public Boolean voiceReviewStatus;

    public String voiceReview;

    /**
     * voiceReviewDuration is stored as a plain Integer with no unit or range check applied.
     */
    public Integer voiceReviewDuration;

    public Boolean collectedStatus;
    //参考答案点看状态
    public Boolean referenceAnswerStatus;

    public Boolean importantStatus;
    //正确错误状态
    public Boolean correctStatus;
    //批改点看状态
    public Boolean seeAnswerStatus;

    public Long getQuestionId() {
        return questionId;
    }

    public Integer getQuestionNo() {
        return questionNo;
    }

    public Long getWorkId() {
        return workId;
    }

    public String getStudentName() {
        return studentName;
    }

    public Long getTemplatePageId() {
        return templatePageId;
    }

    public Float getScore() {
        return score;
    }

    public Float getScoreRatio() {
        return scoreRatio;
    }

    /**
     * Returns the boxed result, so callers that unbox it must handle null for an unset record.
     */
    public Byte getResult() {
        return result;
    }

    public Boolean getVoiceReviewStatus() {
        return voiceReviewStatus;
    }

    public Boolean getReferenceAnswerStatus() {
        return referenceAnswerStatus;
    }

    public Boolean getImportantStatus() {
        return importantStatus;
    }

    public Boolean getSeeAnswerStatus() {
        return seeAnswerStatus;
    }

    public Long getStudentId() {
        return studentId;
    }

    public Long getWorkStudentId() {
        return workStudentId;
    }

    public Boolean getCollectedStatus() {
        return collectedStatus;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionNo(Integer questionNo) {
        this.questionNo = questionNo;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTemplatePageId(Long templatePageId) {
        this.templatePageId = templatePageId;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setScoreRatio(Float scoreRatio) {
        this.scoreRatio = scoreRatio;
    }

    public void setResult(Byte result) {
        this.result = result;
    }

    public void setVoiceReviewStatus(Boolean voiceReviewStatus) {
        this.voiceReviewStatus = voiceReviewStatus;
    }

    public void setReferenceAnswerStatus(Boolean referenceAnswerStatus) {
        this.referenceAnswerStatus = referenceAnswerStatus;
    }

    public void setImportantStatus(Boolean importantStatus) {
        this.importantStatus = importantStatus;
    }

    public void setSeeAnswerStatus(Boolean seeAnswerStatus) {
        this.seeAnswerStatus = seeAnswerStatus;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setWorkStudentId(Long workStudentId) {
        this.workStudentId = workStudentId;
    }

    public void setCollectedStatus(Boolean collectedStatus) {
        this.collectedStatus = collectedStatus;
    }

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

    public Boolean getCorrectStatus() {
        return correctStatus;
    }

    /**
     * Like the other flags, correctStatus has no default and reads null until set, which callers
     * must tell apart from false.
     */
    public void setCorrectStatus(Boolean correctStatus) {
        this.correctStatus = correctStatus;
    }
}
