/*
 * Describes one tutorial item to attach to a work and a question: a media URL, its duration and a
 * byte type code. Nothing checks that the duration fits the type. For example, a type 3 entry with
 * a null duration is stored as is.
 */
package com.teltator.teacher.basemodule.request.teacher;

public class V2RequestWorkTutorialCreate {
    public Integer mediaDuration;    //时长

    public Long questionId;

    public Byte type; //类型 1视频用户 2视频系统 3音频

    public String url;

    public Long workId;

    public Integer getMediaDuration() {
        return mediaDuration;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public Byte getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setMediaDuration(Integer mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
