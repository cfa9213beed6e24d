/*
 * Holds one past feedback entry and its reply as public fields behind accessors. Several accessor
 * names differ from their fields: getContent and setContent use feedbackContent, getImages and
 * setImages use feedbackImages, and getPubshTime and setPubshTime use feedbackTime. Bean-based
 * serializers therefore name these content, images and pubshTime, while field-based ones use the
 * field names.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.Date;
import java.util.List;

/**
 * 历史反馈的VO
 */
public class HistoryFeedBackVo {

    /**
     * 反馈内容
     */
    public String feedbackContent;

    public Date feedbackTime;
    /**
     * 回复内容
     */
    public String replyContent;

    /**
     * 反馈图片
     */
    public List<String> feedbackImages;

    /**
     * 回复图片
     */
    public List<String> replyImages;

    /**
     * 是否回复
     */
    public boolean reply;

    /**
     * 联系方式
     */
    public String contactInfo;

    public String getContent() {
        return feedbackContent;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public List<String> getImages() {
        return feedbackImages;
    }

    public List<String> getReplyImages() {
        return replyImages;
    }

    /**
     * reply has this reader but no setter, so it is written only through the public field. As a
     * primitive it reads false when unset.
     */
    public boolean isReply() {
        return reply;
    }

    public Date getPubshTime() {
        return feedbackTime;
    }
    public String getContactInfo() {
        return contactInfo;
    }

    public void setContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setImages(List<String> feedbackImages) {
        this.feedbackImages = feedbackImages;
    }

    public void setReplyImages(List<String> replyImages) {
        this.replyImages = replyImages;
    }

    public void setPubshTime(Date feedbackTime) {
        this.feedbackTime = feedbackTime;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }
}
