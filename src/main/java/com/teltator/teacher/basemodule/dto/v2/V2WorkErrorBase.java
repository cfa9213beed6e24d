/*
 * Extends V2WorkBase with settings for an error-question work: a scope code, a start and end time
 * for the error questions, a trace flag, and voice and video attachment lists. Each field is
 * public and mirrored by a getter and setter that only read or assign it.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.Date;
import java.util.List;

public class V2WorkErrorBase extends V2WorkBase {

    public Byte scope;

    /**
     * The start and end Date fields are stored as given; no code here checks that the start comes
     * before the end.
     */
    public Date errorQuestionStartTime;

    public Date errorQuestionEndTime;

    public Byte isTrace;

    public List<V2WorkAttachment> voices;

    public List<V2WorkAttachment> videos;

    public Date getErrorQuestionEndTime() {
        return errorQuestionEndTime;
    }

    public Date getErrorQuestionStartTime() {
        return errorQuestionStartTime;
    }

    public Byte getIsTrace() {
        return isTrace;
    }

    public Byte getScope() {
        return scope;
    }

    public List<V2WorkAttachment> getVideos() {
        return videos;
    }

    public List<V2WorkAttachment> getVoices() {
        return voices;
    }

    public void setErrorQuestionEndTime(Date errorQuestionEndTime) {
        this.errorQuestionEndTime = errorQuestionEndTime;
    }

    public void setErrorQuestionStartTime(Date errorQuestionStartTime) {
        this.errorQuestionStartTime = errorQuestionStartTime;
    }

    public void setIsTrace(Byte isTrace) {
        this.isTrace = isTrace;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public void setVideos(List<V2WorkAttachment> videos) {
        this.videos = videos;
    }

    public void setVoices(List<V2WorkAttachment> voices) {
        this.voices = voices;
    }
}
