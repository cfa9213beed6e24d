/*
 * Selects one template page by its id and its serial number, along with a set of question ids to
 * leave out of that page. Because this is a Set, a question id supplied twice is kept once.
 */
package com.teltator.teacher.basemodule.request.teacher;

import java.util.Set;

public class V2RequestTeacherWorkCreateTemplatePageInfo {
    public Integer serialNumber;

    public Long templatePageId;

    /**
     * Stored and returned by reference, not copied.
     */
    public Set<Long> withOutQuestionIds;

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public Long getTemplatePageId() {
        return templatePageId;
    }

    public Set<Long> getWithOutQuestionIds() {
        return withOutQuestionIds;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTemplatePageId(Long templatePageId) {
        this.templatePageId = templatePageId;
    }

    public void setWithOutQuestionIds(Set<Long> withOutQuestionIds) {
        this.withOutQuestionIds = withOutQuestionIds;
    }
}
