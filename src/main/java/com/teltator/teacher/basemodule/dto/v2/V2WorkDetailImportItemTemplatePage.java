/*
 * Describes one template page of an imported work item: an image url with its width and height,
 * page and ordering numbers, and the question signs placed on it as a list of V2WorkQuestion. All
 * fields are public and each also has a getter and setter that only read or assign it, so direct
 * field writes and setter calls change the same state, and every wrapper-typed field is null until
 * set.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.List;

public class V2WorkDetailImportItemTemplatePage {

    public Long id;

    public Integer pageNo;

    public Long templateBookId;

    public String url;

    public Integer width;

    public Integer height;

    public Integer serialNumber;

    public Integer columnNumber;

    /**
     * Keeps the list reference passed to the setter or assigned directly, without copying, so
     * later changes to the caller's list show up here.
     */
    public List<V2WorkQuestion> questionSigns;

    /**
     * releaseStatus and hasQuestionWithoutCorrected are Boolean wrappers, so besides true and
     * false they can be null, and unboxing a null one into boolean throws NullPointerException.
     */
    public Boolean releaseStatus;

    /**
     * Stores ids only, separate from questionSigns; nothing in this class checks that the two
     * lists agree.
     */
    public List<Long> withOutQuestionIds;

    public Boolean hasQuestionWithoutCorrected;

    public Integer getColumnNumber() {
        return columnNumber;
    }

    public Boolean getHasQuestionWithoutCorrected() {
        return hasQuestionWithoutCorrected;
    }

    public Integer getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public List<V2WorkQuestion> getQuestionSigns() {
        return questionSigns;
    }

    public Boolean getReleaseStatus() {
        return releaseStatus;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public Long getTemplateBookId() {
        return templateBookId;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public List<Long> getWithOutQuestionIds() {
        return withOutQuestionIds;
    }

    public void setColumnNumber(Integer columnNumber) {
        this.columnNumber = columnNumber;
    }

    public void setHasQuestionWithoutCorrected(Boolean hasQuestionWithoutCorrected) {
        this.hasQuestionWithoutCorrected = hasQuestionWithoutCorrected;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setQuestionSigns(List<V2WorkQuestion> questionSigns) {
        this.questionSigns = questionSigns;
    }

    public void setReleaseStatus(Boolean releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTemplateBookId(Long templateBookId) {
        this.templateBookId = templateBookId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setWithOutQuestionIds(List<Long> withOutQuestionIds) {
        this.withOutQuestionIds = withOutQuestionIds;
    }
}
