/*
 * Holds one page of a template book for work tutorials: its image address, page and serial
 * numbers, size, answer area and column count. It also holds per-page question counts, release and
 * violation flags, and the question signs on the page. Each V2WorkTutorialQuestion in
 * questionSigns carries that question's tutorial state. The accessors only read and write the
 * public fields.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.List;

public class V2WorkTutorialTemplatePage {
    
    public Long id;

    /**
     * Links the page back to its template book by id, while V2WorkTutorialTemplateBook holds its
     * pages as a list.
     */
    public Long templateBookId;

    public String url;

    public Integer pageNo;

    public Integer serialNumber;

    public Integer width;
    
    public Integer height;

    /**
     * 答题区
     */
    public String answerHandwriting;

    /**
     * 分栏个数
     */
    public Integer columnNumber;

    /**
     * This count and wisdomQuestionNum start at 0, while totalQuestionNum and releaseStatus start
     * as null. Unboxing these two therefore cannot throw unless a setter has stored null. Unboxing
     * totalQuestionNum before it is set throws a NullPointerException.
     */
    public Integer tutorialQuestionNum = 0;

    public Integer wisdomQuestionNum = 0;

    public Integer totalQuestionNum;

    public Boolean releaseStatus;

    /**
     * Defaults to false. Its accessors are getViolation and setViolation, without the is prefix,
     * so a JavaBeans property sees it as violation.
     */
    public Boolean isViolation = false;

    /**
     * Null until set. The list reference is stored and returned as it is, so callers share one
     * list with this page.
     */
    public List<V2WorkTutorialQuestion> questionSigns;

    public String getAnswerHandwriting() {
        return answerHandwriting;
    }

    public Integer getColumnNumber() {
        return columnNumber;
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

    public List<V2WorkTutorialQuestion> getQuestionSigns() {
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

    public Integer getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public Integer getTutorialQuestionNum() {
        return tutorialQuestionNum;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getViolation() {
        return isViolation;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getWisdomQuestionNum() {
        return wisdomQuestionNum;
    }

    public void setAnswerHandwriting(String answerHandwriting) {
        this.answerHandwriting = answerHandwriting;
    }

    public void setColumnNumber(Integer columnNumber) {
        this.columnNumber = columnNumber;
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

    public void setQuestionSigns(List<V2WorkTutorialQuestion> questionSigns) {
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

    public void setTotalQuestionNum(Integer totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    public void setTutorialQuestionNum(Integer tutorialQuestionNum) {
        this.tutorialQuestionNum = tutorialQuestionNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViolation(Boolean violation) {
        isViolation = violation;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setWisdomQuestionNum(Integer wisdomQuestionNum) {
        this.wisdomQuestionNum = wisdomQuestionNum;
    }
}
