/*
 * Carries the fields a client sends to create a work and exposes them through WorkCreateParams, so
 * code that builds a work can read this request through that interface. Fields are filled either
 * directly, being public, or through the setters. The interface getters return them unchanged,
 * except that the work type is fixed and the error-question times, scope and trace flag are always
 * null.
 */
package com.teltator.teacher.basemodule.request.teacher;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class V2WorkCreate implements WorkCreateParams, Serializable{

    public Long togetherId;

    public Integer subjectId;

    /**
     * Defaults to true, so a request that never sets it is read as release now. getReleaseNow and
     * getIsReleaseNow both return this same field.
     */
    public Boolean isReleaseNow = true;

    public String content;

    public Date endTime;

    public Date releaseTime;

    /**
     * Primitive, so it is false unless set, unlike the boxed fields, which stay null.
     */
    public boolean sadlAllowed;

    /**
     * Each of these lists stays null if the request never sets it, and the getters hand back the
     * stored list itself.
     */
    public List<V2RequestTeacherWorkCreateCustomInfo> words;

    public List<V2RequestTeacherWorkCreateCustomInfo> videos;

    public List<V2RequestTeacherWorkCreateCustomInfo> voices;

    public List<V2RequestTeacherWorkCreateCustomInfo> pdfs;

    public List<V2RequestTeacherWorkItem> items;

    public Boolean getReleaseNow() {
        return isReleaseNow;
    }

    public void setReleaseNow(Boolean releaseNow) {
        isReleaseNow = releaseNow;
    }

    public void setSadlAllowed(boolean sadlAllowed) {
        this.sadlAllowed = sadlAllowed;
    }

    public void setTogetherId(Long togetherId) {
        this.togetherId = togetherId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setWords(List<V2RequestTeacherWorkCreateCustomInfo> words) {
        this.words = words;
    }

    public void setVideos(List<V2RequestTeacherWorkCreateCustomInfo> videos) {
        this.videos = videos;
    }

    public void setVoices(List<V2RequestTeacherWorkCreateCustomInfo> voices) {
        this.voices = voices;
    }

    public void setPdfs(List<V2RequestTeacherWorkCreateCustomInfo> pdfs) {
        this.pdfs = pdfs;
    }

    public void setItems(List<V2RequestTeacherWorkItem> items) {
        this.items = items;
    }

    @Override
    public Long getTogetherId() {
        return togetherId;
    }

    @Override
    public Integer getSubjectId() {
        return subjectId;
    }

    @Override
    public Boolean getIsReleaseNow() {
        return isReleaseNow;
    }

    /**
     * Always 1 for this request type, including V2WorkDuplicate, which inherits it.
     */
    @Override
    public byte getWorkType() {
        return 1;
    }

    @Override
    public Date getReleaseTime() {
        return releaseTime;
    }

    @Override
    public Date getEndTime() {
        return endTime;
    }

    /**
     * This request carries no error-question window, so both of its bounds are null and readers of
     * the interface must handle null here.
     */
    @Override
    public Date getErrorQuestionStartTime() {
        return null;
    }

    @Override
    public Date getErrorQuestionEndTime() {
        return null;
    }

    @Override
    public boolean isSadlAllowed() {
        return sadlAllowed;
    }

    /**
     * Scope and the trace flag are likewise not part of this request and are always null.
     */
    @Override
    public Byte getScope() {
        return null;
    }

    @Override
    public Boolean getIsTrace() {
        return null;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public List<V2RequestTeacherWorkCreateCustomInfo> getWords() {
        return words;
    }

    @Override
    public List<V2RequestTeacherWorkCreateCustomInfo> getVideos() {
        return videos;
    }

    @Override
    public List<V2RequestTeacherWorkCreateCustomInfo> getVoices() {
        return voices;
    }

    @Override
    public List<V2RequestTeacherWorkCreateCustomInfo> getPdfs() {
        return pdfs;
    }

    @Override
    public List<V2RequestTeacherWorkItem> getItems() {
        return items;
    }
}
