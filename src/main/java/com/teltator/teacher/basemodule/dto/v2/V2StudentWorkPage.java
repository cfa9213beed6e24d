/*
 * One page of a student's answers within a work, holding ids for the work, a work-student entry,
 * the student and the template page, four image urls, three numbering fields, correction status
 * and time, an uncorrectable code, the question signs on the page, three handwriting strings and
 * two score-related flags. V2StudentWork collects these in its pages and unmatchedPages lists. It
 * is a plain bean with no logic; every field is public and mirrored by a getter and setter.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.Date;
import java.util.List;

public class V2StudentWorkPage {
    public Long id;

    public Long workId;

    /**
     * workStudentId is held alongside workId and studentId; nothing here checks that the three ids
     * agree.
     */
    public Long workStudentId;

    public Long studentId;

    public Long templatePageId;

    /**
     * answerUrl, url, templatePageUrl and processedUrl are four independent Strings; none is
     * derived from another here, so each is set on its own.
     */
    public String answerUrl;

    public String url;

    public String templatePageUrl;

    /**
     * pageNo, columnNumber and serialNumber are separate Integers with no range checks and may be
     * null.
     */
    public Integer pageNo;

    public Integer columnNumber;

    public Integer serialNumber;

    /**
     * correctedStatus and isUncorrectable are Byte codes rather than Booleans, defined outside
     * this class; correctedTime is not updated when correctedStatus changes.
     */
    public Byte correctedStatus;

    public Date correctedTime;

    public Byte isUncorrectable;

    public String processedUrl;

    /**
     * updateTime, like correctedTime, is a mutable Date reference stored as given.
     */
    public Date updateTime;

    /**
     * Question signs on this page use V2WorkQuestion, not the V2QuestionSignBase tree, and the
     * list may be null.
     */
    public List<V2WorkQuestion> questionSigns;

    /**
     * handwriting, assistantHandwriting and teacherHandwriting are three separate Strings, so
     * setting one leaves the others unchanged.
     */
    public String handwriting;

    public String assistantHandwriting;

    public String teacherHandwriting;

    /**
     * calcScore and existsErrorQuestion are boxed Booleans that may be null; unboxing a null one
     * in a condition throws NullPointerException.
     */
    public Boolean calcScore;

    public Boolean existsErrorQuestion;

    public String getAnswerUrl() {
        return answerUrl;
    }

    public void setAnswerUrl(String answerUrl) {
        this.answerUrl = answerUrl;
    }

    public String getProcessedUrl() {
        return processedUrl;
    }

    public String getTeacherHandwriting() {
        return teacherHandwriting;
    }

    public void setTeacherHandwriting(String teacherHandwriting) {
        this.teacherHandwriting = teacherHandwriting;
    }

    public void setProcessedUrl(String processedUrl) {
        this.processedUrl = processedUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public Long getWorkStudentId() {
        return workStudentId;
    }

    public void setWorkStudentId(Long workStudentId) {
        this.workStudentId = workStudentId;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public Long getTemplatePageId() {
        return templatePageId;
    }

    public void setTemplatePageId(Long templatePageId) {
        this.templatePageId = templatePageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTemplatePageUrl() {
        return templatePageUrl;
    }

    public void setTemplatePageUrl(String templatePageUrl) {
        this.templatePageUrl = templatePageUrl;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getColumnNumber() {
        return columnNumber;
    }

    public void setColumnNumber(Integer columnNumber) {
        this.columnNumber = columnNumber;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Byte getCorrectedStatus() {
        return correctedStatus;
    }

    public void setCorrectedStatus(Byte correctedStatus) {
        this.correctedStatus = correctedStatus;
    }

    public Date getCorrectedTime() {
        return correctedTime;
    }

    public void setCorrectedTime(Date correctedTime) {
        this.correctedTime = correctedTime;
    }

    public Byte getIsUncorrectable() {
        return isUncorrectable;
    }

    public void setIsUncorrectable(Byte isUncorrectable) {
        this.isUncorrectable = isUncorrectable;
    }


    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public List<V2WorkQuestion> getQuestionSigns() {
        return questionSigns;
    }

    public void setQuestionSigns(List<V2WorkQuestion> questionSigns) {
        this.questionSigns = questionSigns;
    }

    public String getHandwriting() {
        return handwriting;
    }

    public void setHandwriting(String handwriting) {
        this.handwriting = handwriting;
    }

    public String getAssistantHandwriting() {
        return assistantHandwriting;
    }

    public void setAssistantHandwriting(String assistantHandwriting) {
        this.assistantHandwriting = assistantHandwriting;
    }

    public Boolean getCalcScore() {
        return calcScore;
    }

    public void setCalcScore(Boolean calcScore) {
        this.calcScore = calcScore;
    }

    public Boolean getExistsErrorQuestion() {
        return existsErrorQuestion;
    }

    public void setExistsErrorQuestion(Boolean existsErrorQuestion) {
        this.existsErrorQuestion = existsErrorQuestion;
    }
}
