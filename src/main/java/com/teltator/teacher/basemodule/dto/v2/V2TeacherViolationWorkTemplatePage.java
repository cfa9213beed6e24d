/*
 * One template page in a violation review, identified by page and book id, with its image URL, its
 * position and the questions to leave out.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.Set;

public class V2TeacherViolationWorkTemplatePage {
    /** 序号 */
    public Integer serialNumber;

    /** 模板页ID */
    public Long templatePageId;

    /** 书本ID */
    public Long templateBookId;

    /** 图片URL */
    public String url;

    /** 排除的题目ID */
    public Set<Long> withOutQuestionIds;

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public Long getTemplateBookId() {
        return templateBookId;
    }

    public Long getTemplatePageId() {
        return templatePageId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * This is a Set, so repeated question ids collapse to one. The getter and setter pass the same
     * reference through, so callers share one mutable set with this object.
     */
    public Set<Long> getWithOutQuestionIds() {
        return withOutQuestionIds;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTemplateBookId(Long templateBookId) {
        this.templateBookId = templateBookId;
    }

    public void setTemplatePageId(Long templatePageId) {
        this.templatePageId = templatePageId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWithOutQuestionIds(Set<Long> withOutQuestionIds) {
        this.withOutQuestionIds = withOutQuestionIds;
    }
}
