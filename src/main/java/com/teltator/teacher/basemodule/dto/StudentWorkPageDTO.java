/*
 * Describes one page image of a student's homework. It holds the original, processed and corrected
 * image addresses, the template page the image maps to, correction and error flags, handwriting
 * text, and question marks. It holds data only: each accessor reads or writes one public field.
 * Some fields (correctedTime, templatePageUrl, id, useStudentPage) are declared below the getters
 * that return them, which Java permits.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.Date;
import java.util.List;

/**
 * 学生作业页信息
 */
public class StudentWorkPageDTO {
    /**
     * 模板页面列数
     */
    public Integer columnNumber;
    /**
     * 批改后的页面地址
     */
    public String correctedUrl;
    /**
     * 批改后的状态
     */
    public Byte correctedStatus;
    /**
     * 映射后的url地址
     */
    public String processedUrl;
    /**
     * 原始地址
     */
    public String url;
    /**
     * 模板页ID
     */
    public Long templatePageId;
    /**
     * 是否存在错题
     */
    public Boolean existsErrorQuestion;
    /**
     * 批改状态
     */
    public Byte corrected;
    /**
     * 作业ID
     */
    public Long workId;
    /**
     * 学生-作业关联ID
     */
    public Long workStudentId;
    /**
     * 学生ID
     */
    public Long studentId;

    /**
     * 学生姓名
     */
    public String studentName;
    /**
     * 第多少页
     */
    public Integer serialNumber;
    /**
     * 状态
     */
    public Byte status;
    /**
     * 更新时间
     */
    public Date updateTime;

    /**
     * 手写答案
     */
    public String assistantHandwriting;
    /**
     * 是否是空白模板
     */
    public Boolean isBlankTemplate;
    /**
     * 主观题批改时需计算分数(false:不计算分数,true:计算分数)
     */
    public Boolean calcScore;

    /**
     * The accessors for this field drop the is prefix (getUncorrectable, setUncorrectable). Under
     * JavaBeans naming the property is therefore uncorrectable, while the public field is
     * isUncorrectable. isBlankTemplate follows the same pattern.
     */
    public Boolean isUncorrectable;

    /**
     * This is the raw JSON text of the question marks. Setting it does not fill questionSigns, and
     * setting questionSigns does not rewrite this string, so the two can disagree.
     */
    public String questionSignJson;

    public List<QuestionSignDTO> questionSigns;

    /**
     * 手写
     */
    public String handwriting;

    /**
     * assistantHandwriting and handwriting are two independent String fields; this class never
     * relates or derives one from the other.
     */
    public String getAssistantHandwriting() {
        return assistantHandwriting;
    }

    public Boolean getBlankTemplate() {
        return isBlankTemplate;
    }

    public Boolean getCalcScore() {
        return calcScore;
    }

    public Integer getColumnNumber() {
        return columnNumber;
    }

    /**
     * corrected and correctedStatus are two separate Byte codes that this class never relates.
     * Each stays null until it is set, and their values are defined outside this class.
     */
    public Byte getCorrected() {
        return corrected;
    }

    public Byte getCorrectedStatus() {
        return correctedStatus;
    }

    public Date getCorrectedTime() {
        return correctedTime;
    }

    public String getCorrectedUrl() {
        return correctedUrl;
    }

    public Boolean getExistsErrorQuestion() {
        return existsErrorQuestion;
    }

    public String getHandwriting() {
        return handwriting;
    }

    public Long getId() {
        return id;
    }

    public String getProcessedUrl() {
        return processedUrl;
    }

    public String getQuestionSignJson() {
        return questionSignJson;
    }

    /**
     * Returns the stored list reference directly, not a copy. Returns null when the list was never
     * set.
     */
    public List<QuestionSignDTO> getQuestionSigns() {
        return questionSigns;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public Long getTemplatePageId() {
        return templatePageId;
    }

    public String getTemplatePageUrl() {
        return templatePageUrl;
    }

    public Boolean getUncorrectable() {
        return isUncorrectable;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getUseStudentPage() {
        return useStudentPage;
    }

    public Long getWorkId() {
        return workId;
    }

    public Long getWorkStudentId() {
        return workStudentId;
    }

    /**
     * 批改的时间
     */
    public Date correctedTime;

    public String templatePageUrl;

    /**
     * This is the page record's own id, separate from workId, workStudentId and templatePageId.
     */
    public Long id;

    /**
     * This is a boxed Boolean, so null, true and false are three states a reader must handle.
     * Unboxing null throws NullPointerException.
     */
    public Boolean   useStudentPage;

    public void setAssistantHandwriting(String assistantHandwriting) {
        this.assistantHandwriting = assistantHandwriting;
    }

    /**
     * Writes the isBlankTemplate field. Bean-based callers see this field under the property name
     * blankTemplate.
     */
    public void setBlankTemplate(Boolean blankTemplate) {
        isBlankTemplate = blankTemplate;
    }

    public void setCalcScore(Boolean calcScore) {
        this.calcScore = calcScore;
    }

    public void setColumnNumber(Integer columnNumber) {
        this.columnNumber = columnNumber;
    }

    public void setCorrected(Byte corrected) {
        this.corrected = corrected;
    }

    public void setCorrectedStatus(Byte correctedStatus) {
        this.correctedStatus = correctedStatus;
    }

    public void setCorrectedTime(Date correctedTime) {
        this.correctedTime = correctedTime;
    }

    public void setCorrectedUrl(String correctedUrl) {
        this.correctedUrl = correctedUrl;
    }

    public void setExistsErrorQuestion(Boolean existsErrorQuestion) {
        this.existsErrorQuestion = existsErrorQuestion;
    }

    public void setHandwriting(String handwriting) {
        this.handwriting = handwriting;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProcessedUrl(String processedUrl) {
        this.processedUrl = processedUrl;
    }

    public void setQuestionSignJson(String questionSignJson) {
        this.questionSignJson = questionSignJson;
    }

    public void setQuestionSigns(List<QuestionSignDTO> questionSigns) {
        this.questionSigns = questionSigns;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTemplatePageId(Long templatePageId) {
        this.templatePageId = templatePageId;
    }

    public void setTemplatePageUrl(String templatePageUrl) {
        this.templatePageUrl = templatePageUrl;
    }

    public void setUncorrectable(Boolean uncorrectable) {
        isUncorrectable = uncorrectable;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUseStudentPage(Boolean useStudentPage) {
        this.useStudentPage = useStudentPage;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public void setWorkStudentId(Long workStudentId) {
        this.workStudentId = workStudentId;
    }
}
