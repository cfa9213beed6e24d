/*
 * Request object for creating a work of type 2 through the WorkCreateParams interface. It holds
 * release timing, text content, end time, subject, scope, an error-question time window, an
 * online-together id, and voice and video attachments. Most interface getters return the fields as
 * set, while the item, PDF and word lists are fixed empty lists. isReleaseNow starts as true, so
 * release is immediate unless setReleaseNow(false) is called. Voices and videos have no default
 * and stay null until set.
 */
package com.teltator.teacher.basemodule.teacher.v2.work.error;

import com.teltator.teacher.basemodule.request.teacher.V2RequestTeacherWorkCreateCustomInfo;
import com.teltator.teacher.basemodule.request.teacher.V2RequestTeacherWorkItem;
import com.teltator.teacher.basemodule.request.teacher.WorkCreateParams;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class V2WorkErrorCreate implements WorkCreateParams, Serializable {

    /**
     * 发布时间
     */
    public Date releaseTime;

    /**
     * 立即发布
     */
    public Boolean isReleaseNow = true;

    /**
     * 内容
     */
    public String content;

    /**
     * 结束日期
     */
    public Date endTime;

    /**
     * 科目id
     */
    public Integer subjectId;

    /**
     * 查询范围
     */
    public Byte scope;

    /**
     * 错题开始查询时间
     */
    public Date errorQuestionStartTime;

    /**
     * 错题结束查询时间
     */
    public Date errorQuestionEndTime;

    /**
     * 是否开启同屏
     */
    public Boolean isTrace;

    /**
     * 本班在线联作id
     */
    public Long togetherId;

    /**
     * 语音
     */
    public List<V2RequestTeacherWorkCreateCustomInfo> voices;

    /**
     * 视频
     */
    public List<V2RequestTeacherWorkCreateCustomInfo> videos;

    /**
     * 是否允许sadl做题
     */
    public boolean isSadlAllowed;

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public Date getEndTime() {
        return endTime;
    }

    @Override
    public Date getErrorQuestionEndTime() {
        return errorQuestionEndTime;
    }

    @Override
    public Date getErrorQuestionStartTime() {
        return errorQuestionStartTime;
    }

    /**
     * Reads the same field as getReleaseNow, so either accessor style resolves to one value.
     */
    @Override
    public Boolean getIsReleaseNow() {
        return isReleaseNow;
    }

    @Override
    public Boolean getIsTrace() {
        return null;
    }

    /**
     * Collections.emptyList is immutable, so callers can iterate the result without null checks,
     * but any add throws UnsupportedOperationException.
     */
    @Override
    public List<V2RequestTeacherWorkItem> getItems() {
        return Collections.emptyList();
    }

    @Override
    public List<V2RequestTeacherWorkCreateCustomInfo> getPdfs() {
        return Collections.emptyList();
    }

    public Boolean getReleaseNow() {
        return isReleaseNow;
    }

    @Override
    public Date getReleaseTime() {
        return releaseTime;
    }

    @Override
    public Byte getScope() {
        return scope;
    }

    @Override
    public Integer getSubjectId() {
        return subjectId;
    }

    @Override
    public Long getTogetherId() {
        return togetherId;
    }

    /**
     * Returns the stored isTrace flag as assigned by setTrace; it is not an interface override.
     */
    public Boolean getTrace() {
        return isTrace;
    }

    /**
     * Returns the list reference as set, which is null when setVideos was never called.
     */
    @Override
    public List<V2RequestTeacherWorkCreateCustomInfo> getVideos() {
        return videos;
    }

    @Override
    public List<V2RequestTeacherWorkCreateCustomInfo> getVoices() {
        return voices;
    }

    @Override
    public List<V2RequestTeacherWorkCreateCustomInfo> getWords() {
        return Collections.emptyList();
    }

    /**
     * The constant type code 2 identifies this parameter object to consumers of WorkCreateParams
     * and does not depend on any field.
     */
    @Override
    public byte getWorkType() {
        return 2;
    }

    @Override
    public boolean isSadlAllowed() {
        return isSadlAllowed;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setErrorQuestionEndTime(Date errorQuestionEndTime) {
        this.errorQuestionEndTime = errorQuestionEndTime;
    }

    public void setErrorQuestionStartTime(Date errorQuestionStartTime) {
        this.errorQuestionStartTime = errorQuestionStartTime;
    }

    /**
     * Assigning null here makes both getIsReleaseNow and getReleaseNow return null, replacing the
     * true default.
     */
    public void setReleaseNow(Boolean releaseNow) {
        isReleaseNow = releaseNow;
    }

    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * The flag is a primitive boolean, so it defaults to false and can never be null, unlike the
     * boxed flags.
     */
    public void setSadlAllowed(boolean sadlAllowed) {
        isSadlAllowed = sadlAllowed;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public void setTogetherId(Long togetherId) {
        this.togetherId = togetherId;
    }

    public void setTrace(Boolean trace) {
        isTrace = trace;
    }

    public void setVideos(List<V2RequestTeacherWorkCreateCustomInfo> videos) {
        this.videos = videos;
    }

    public void setVoices(List<V2RequestTeacherWorkCreateCustomInfo> voices) {
        this.voices = voices;
    }

}
