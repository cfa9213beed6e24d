/*
 * Carries one collected question entry as a plain data holder. Each value sits in a public field
 * and can be reached directly or through a getter and setter pair that reads or writes only that
 * field. No method checks, converts or links values, so the fields stay independent, and any rule
 * between them belongs to the code that fills the object.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.Date;

public class ExampleQuestionDTO {

    public String answerUrl;
    public Boolean coachingStatus;
    /**
     * collectedTime keeps the Date reference the setter receives, so a caller that later mutates
     * that Date also changes the value seen here.
     */
    public Date collectedTime;
    public Integer columnNumber;
    public String fromSource;
    public Long fromStudentId;
    public String fromStudentName;
    public String handwriting;
    /**
     * id, questionId, workId and fromStudentId are separate boxed Long values, and none is derived
     * from another here.
     */
    public Long id;
    public Boolean imageStatus;
    /**
     * isExport is a Byte and isRectify an Integer, both boxed, so each reads null until set rather
     * than 0.
     */
    public Byte isExport;
    public Integer isRectify;
    public Integer pageNo;
    public Long questionId;
    public Integer questionNo;
    /**
     * questionSignJson is held as raw text; nothing in this class parses or validates it, so a
     * malformed value only shows up where it is read.
     */
    public String questionSignJson;
    public String questionUrl;
    public Boolean seeAnswerStatus;
    /**
     * type is the only primitive field. It defaults to 0 and can never be null, unlike every other
     * field here, which stays null until assigned.
     */
    public byte type;
    public Boolean videoStatus;
    public Boolean voiceStatus;
    public String voiceUrl;
    public Long workId;

    public String getAnswerUrl() {
        return answerUrl;
    }

    public Boolean getCoachingStatus() {
        return coachingStatus;
    }

    public Date getCollectedTime() {
        return collectedTime;
    }

    public Integer getColumnNumber() {
        return columnNumber;
    }

    public String getFromSource() {
        return fromSource;
    }

    public Long getFromStudentId() {
        return fromStudentId;
    }

    public String getFromStudentName() {
        return fromStudentName;
    }

    public String getHandwriting() {
        return handwriting;
    }

    public Long getId() {
        return id;
    }

    public Boolean getImageStatus() {
        return imageStatus;
    }

    public Byte getIsExport() {
        return isExport;
    }

    public Integer getIsRectify() {
        return isRectify;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public Integer getQuestionNo() {
        return questionNo;
    }

    public String getQuestionSignJson() {
        return questionSignJson;
    }

    public String getQuestionUrl() {
        return questionUrl;
    }

    public Boolean getSeeAnswerStatus() {
        return seeAnswerStatus;
    }

    public byte getType() {
        return type;
    }

    public Boolean getVideoStatus() {
        return videoStatus;
    }

    public Boolean getVoiceStatus() {
        return voiceStatus;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setAnswerUrl(String answerUrl) {
        this.answerUrl = answerUrl;
    }

    public void setCoachingStatus(Boolean coachingStatus) {
        this.coachingStatus = coachingStatus;
    }

    /**
     * Stores the given reference as is, so passing null clears the collected time.
     */
    public void setCollectedTime(Date collectedTime) {
        this.collectedTime = collectedTime;
    }

    public void setColumnNumber(Integer columnNumber) {
        this.columnNumber = columnNumber;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setFromStudentId(Long fromStudentId) {
        this.fromStudentId = fromStudentId;
    }

    public void setFromStudentName(String fromStudentName) {
        this.fromStudentName = fromStudentName;
    }

    public void setHandwriting(String handwriting) {
        this.handwriting = handwriting;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageStatus(Boolean imageStatus) {
        this.imageStatus = imageStatus;
    }

    public void setIsExport(Byte isExport) {
        this.isExport = isExport;
    }

    public void setIsRectify(Integer isRectify) {
        this.isRectify = isRectify;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionNo(Integer questionNo) {
        this.questionNo = questionNo;
    }

    public void setQuestionSignJson(String questionSignJson) {
        this.questionSignJson = questionSignJson;
    }

    public void setQuestionUrl(String questionUrl) {
        this.questionUrl = questionUrl;
    }

    public void setSeeAnswerStatus(Boolean seeAnswerStatus) {
        this.seeAnswerStatus = seeAnswerStatus;
    }

    /**
     * setType takes a primitive byte, so passing a boxed Byte that is null throws
     * NullPointerException during unboxing, before this method runs.
     */
    public void setType(byte type) {
        this.type = type;
    }

    public void setVideoStatus(Boolean videoStatus) {
        this.videoStatus = videoStatus;
    }

    public void setVoiceStatus(Boolean voiceStatus) {
        this.voiceStatus = voiceStatus;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
