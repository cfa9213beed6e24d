/*
 * Records how one student's answer to one question in a work was corrected, keyed by work,
 * student, page and question ids. It keeps three parallel sets of results, a plain set of score,
 * score ratio, result and voice review, an assistant set and a teacher set, plus several Boolean
 * flags. It implements Serializable and is referenced from V2WorkQuestion. Every member is a
 * public field with a getter and setter that only read or assign it, so nothing here derives one
 * value from another.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.io.Serializable;
import java.util.Date;

public class V2WorkStudentQuestionCorrectInfo implements Serializable {
    public Long id;
    public Long workId;
    public Long studentId;
    public Long workStudentPageId;
    /**
     * questionId identifies the question record while questionNo is its ordinal; both are stored
     * and nothing here keeps them consistent.
     */
    public Long questionId;
    public Integer questionNo;  // 第几个小题
    public Integer pageNo; // 页码
    /**
     * score and scoreRatio are separate Float fields; setting one never updates the other, so code
     * that fills this object has to write both.
     */
    public Float score; // 得分
    public Byte result;  //结论
    public Float scoreRatio;  //得分率
    /**
     * voiceReview is a String and voiceReviewDuration an Integer, set through separate setters, so
     * one can be present while the other is still null.
     */
    public String voiceReview; // 语音批语
    public Integer voiceReviewDuration; //语音时长
    /**
     * teacherVoiceReview and its duration are the teacher's counterpart of voiceReview, kept
     * beside the teacher score, ratio and result fields further down.
     */
    public String teacherVoiceReview;
    public Integer teacherVoiceReviewDuration;
    /**
     * The assistant fields mirror the plain score, ratio, result and voice review one for one; as
     * Float, Byte and String wrappers they stay null when no assistant value was set.
     */
    public Float assistantScore; // 助教辅批得分
    public Float assistantScoreRatio;  //助教辅批得分率
    public Byte assistantResult;  //助教辅批结论
    public String assistantVoiceReview; // 助教语音批语
    public Integer assistantVoiceReviewDuration; //助教语音时长
    /**
     * cancelAssistantVoiceReview and calcScore are Boolean wrappers, so code that reads them as
     * boolean has to handle null, for example with Boolean.TRUE.equals, to avoid a
     * NullPointerException on unboxing.
     */
    public Boolean cancelAssistantVoiceReview;  //是否取消助教语音批语
    public Boolean calcScore;  //是否重新计算学生得分
    public Float teacherScore; // 老师得分
    public Float teacherScoreRatio;  //老师得分率
    public Byte teacherResult;  //老师结论
    public Boolean collectedStatus; // 是否收藏
    public Boolean importantStatus; // 是否重点
    public Boolean referenceAnswerStatus; //是否展示参考答案
    /**
     * updateTime is a mutable java.util.Date and the getter returns the stored instance itself, so
     * changing it through the returned reference changes this object.
     */
    public Date updateTime;
    public String processedUrl;  // 用笔批改后图片文件名
    /**
     * url is kept apart from processedUrl; each has its own setter and neither is derived from the
     * other.
     */
    public String url;
    /**
     * isRectify is a Byte code rather than a Boolean, so null, zero and any other byte value can
     * all be stored.
     */
    public Byte isRectify;

    public Byte getAssistantResult() {
        return assistantResult;
    }

    public Float getAssistantScore() {
        return assistantScore;
    }

    public Float getAssistantScoreRatio() {
        return assistantScoreRatio;
    }

    public String getAssistantVoiceReview() {
        return assistantVoiceReview;
    }

    public Integer getAssistantVoiceReviewDuration() {
        return assistantVoiceReviewDuration;
    }

    public Boolean getCalcScore() {
        return calcScore;
    }

    public Boolean getCancelAssistantVoiceReview() {
        return cancelAssistantVoiceReview;
    }

    public Boolean getCollectedStatus() {
        return collectedStatus;
    }

    public Long getId() {
        return id;
    }

    public Boolean getImportantStatus() {
        return importantStatus;
    }

    public Byte getIsRectify() {
        return isRectify;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public String getProcessedUrl() {
        return processedUrl;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public Integer getQuestionNo() {
        return questionNo;
    }

    public Boolean getReferenceAnswerStatus() {
        return referenceAnswerStatus;
    }

    public Byte getResult() {
        return result;
    }

    public Float getScore() {
        return score;
    }

    public Float getScoreRatio() {
        return scoreRatio;
    }

    public Long getStudentId() {
        return studentId;
    }

    public Byte getTeacherResult() {
        return teacherResult;
    }

    public Float getTeacherScore() {
        return teacherScore;
    }

    public Float getTeacherScoreRatio() {
        return teacherScoreRatio;
    }

    public String getTeacherVoiceReview() {
        return teacherVoiceReview;
    }

    public Integer getTeacherVoiceReviewDuration() {
        return teacherVoiceReviewDuration;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getVoiceReview() {
        return voiceReview;
    }

    public Integer getVoiceReviewDuration() {
        return voiceReviewDuration;
    }

    public Long getWorkId() {
        return workId;
    }

    public Long getWorkStudentPageId() {
        return workStudentPageId;
    }

    public void setAssistantResult(Byte assistantResult) {
        this.assistantResult = assistantResult;
    }

    public void setAssistantScore(Float assistantScore) {
        this.assistantScore = assistantScore;
    }

    public void setAssistantScoreRatio(Float assistantScoreRatio) {
        this.assistantScoreRatio = assistantScoreRatio;
    }

    public void setAssistantVoiceReview(String assistantVoiceReview) {
        this.assistantVoiceReview = assistantVoiceReview;
    }

    public void setAssistantVoiceReviewDuration(Integer assistantVoiceReviewDuration) {
        this.assistantVoiceReviewDuration = assistantVoiceReviewDuration;
    }

    public void setCalcScore(Boolean calcScore) {
        this.calcScore = calcScore;
    }

    public void setCancelAssistantVoiceReview(Boolean cancelAssistantVoiceReview) {
        this.cancelAssistantVoiceReview = cancelAssistantVoiceReview;
    }

    public void setCollectedStatus(Boolean collectedStatus) {
        this.collectedStatus = collectedStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImportantStatus(Boolean importantStatus) {
        this.importantStatus = importantStatus;
    }

    public void setIsRectify(Byte isRectify) {
        this.isRectify = isRectify;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setProcessedUrl(String processedUrl) {
        this.processedUrl = processedUrl;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionNo(Integer questionNo) {
        this.questionNo = questionNo;
    }

    public void setReferenceAnswerStatus(Boolean referenceAnswerStatus) {
        this.referenceAnswerStatus = referenceAnswerStatus;
    }

    public void setResult(Byte result) {
        this.result = result;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setScoreRatio(Float scoreRatio) {
        this.scoreRatio = scoreRatio;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setTeacherResult(Byte teacherResult) {
        this.teacherResult = teacherResult;
    }

    public void setTeacherScore(Float teacherScore) {
        this.teacherScore = teacherScore;
    }

    public void setTeacherScoreRatio(Float teacherScoreRatio) {
        this.teacherScoreRatio = teacherScoreRatio;
    }

    public void setTeacherVoiceReview(String teacherVoiceReview) {
        this.teacherVoiceReview = teacherVoiceReview;
    }

    public void setTeacherVoiceReviewDuration(Integer teacherVoiceReviewDuration) {
        this.teacherVoiceReviewDuration = teacherVoiceReviewDuration;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVoiceReview(String voiceReview) {
        this.voiceReview = voiceReview;
    }

    public void setVoiceReviewDuration(Integer voiceReviewDuration) {
        this.voiceReviewDuration = voiceReviewDuration;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public void setWorkStudentPageId(Long workStudentPageId) {
        this.workStudentPageId = workStudentPageId;
    }
}
