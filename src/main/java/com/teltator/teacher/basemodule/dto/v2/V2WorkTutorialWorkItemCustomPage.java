/*
 * Describes a custom page of a work tutorial. It builds on V2WorkAttachment and carries the same
 * page-level data as a template page: answer area, column count, question counts and question
 * signs. isTemplate and templatePageId relate it to a template page. Unlike in
 * V2WorkTutorialTemplatePage, none of the counts has a default, so each starts as null.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.List;

/**
 * 作业微课-定制页
 */
public class V2WorkTutorialWorkItemCustomPage extends V2WorkAttachment {

    public String answerHandwriting;

    /**
     * 分栏个数
     */
    public Integer columnNumber;

    public Integer tutorialQuestionNum;

    /**
     * Boolean rather than boolean, so it has three states: true, false and unset null. Its
     * accessors, getTemplate and setTemplate, drop the is prefix.
     */
    public Boolean isTemplate;

    public Integer wisdomQuestionNum;

    public Integer totalQuestionNum;

    /**
     * Its Long type matches V2WorkTutorialTemplatePage.id. No code here requires it to be set when
     * isTemplate is true.
     */
    public Long templatePageId;

    public List<V2WorkTutorialQuestion> questionSigns;

    public String getAnswerHandwriting() {
        return answerHandwriting;
    }

    public Integer getColumnNumber() {
        return columnNumber;
    }

    public List<V2WorkTutorialQuestion> getQuestionSigns() {
        return questionSigns;
    }

    public Boolean getTemplate() {
        return isTemplate;
    }

    public Long getTemplatePageId() {
        return templatePageId;
    }

    public Integer getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public Integer getTutorialQuestionNum() {
        return tutorialQuestionNum;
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

    public void setQuestionSigns(List<V2WorkTutorialQuestion> questionSigns) {
        this.questionSigns = questionSigns;
    }

    public void setTemplate(Boolean template) {
        isTemplate = template;
    }

    public void setTemplatePageId(Long templatePageId) {
        this.templatePageId = templatePageId;
    }

    public void setTotalQuestionNum(Integer totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    public void setTutorialQuestionNum(Integer tutorialQuestionNum) {
        this.tutorialQuestionNum = tutorialQuestionNum;
    }

    public void setWisdomQuestionNum(Integer wisdomQuestionNum) {
        this.wisdomQuestionNum = wisdomQuestionNum;
    }
}
