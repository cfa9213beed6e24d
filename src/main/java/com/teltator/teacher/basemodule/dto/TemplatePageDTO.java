/*
 * Holds one template page as plain data: ids linking it to a template book and a student, three
 * image URLs, status flags, page position and size, and question and marker geometry kept in two
 * forms. Every field is public, and every accessor only returns or assigns its field, with no
 * checks, copying or defaults. Each field therefore stays null until set. The JSON string fields
 * and the parsed fields beside them are independent, and nothing here keeps one in step with the
 * other.
 */
package com.teltator.teacher.basemodule.dto;

import com.teltator.teacher.basemodule.global.Rectangle;

import java.util.List;

public class TemplatePageDTO {
    /**
     * All numeric fields use wrapper types, so unset values read as null, and unboxing them, for
     * example in an int comparison, throws NullPointerException.
     */
    public Long id;
    public Long templateBookId;
    public Long studentId;
    public String url;
    public String answerUrl;
    public String studentUrl;
    public String handwriting;
    /**
     * fromStatus and status are Byte, so their codes range from -128 to 127, and a null is a
     * separate state from 0.
     */
    public Byte fromStatus;
    public Boolean releaseStatus;
    public Boolean importStatus;
    public Byte status;
    public Integer serialNumber;
    public Integer pageNo;
    public Integer columnNumber;
    public Integer width;
    public Integer height;
    /**
     * Raw JSON text for the question signs; setting it does not fill questionSigns, and setting
     * questionSigns does not update this string.
     */
    public String questionSignJson;
    public String markerAreaJson;
    public List<QuestionSignDTO> questionSigns;
    /**
     * Parsed counterpart of markerAreaJson and also independent of it, so either may be null while
     * the other is set.
     */
    public Rectangle markerArea;

    public Long getId() {
        return id;
    }

    public Long getTemplateBookId() {
        return templateBookId;
    }

    public Long getStudentId() {
        return studentId;
    }

    public String getUrl() {
        return url;
    }

    public String getAnswerUrl() {
        return answerUrl;
    }

    public String getStudentUrl() {
        return studentUrl;
    }

    public String getHandwriting() {
        return handwriting;
    }

    public Byte getFromStatus() {
        return fromStatus;
    }

    public Boolean getReleaseStatus() {
        return releaseStatus;
    }

    public Boolean getImportStatus() {
        return importStatus;
    }

    public Byte getStatus() {
        return status;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getColumnNumber() {
        return columnNumber;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public String getQuestionSignJson() {
        return questionSignJson;
    }

    public String getMarkerAreaJson() {
        return markerAreaJson;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items through it changes
     * this page's list too.
     */
    public List<QuestionSignDTO> getQuestionSigns() {
        return questionSigns;
    }

    public Rectangle getMarkerArea() {
        return markerArea;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTemplateBookId(Long templateBookId) {
        this.templateBookId = templateBookId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAnswerUrl(String answerUrl) {
        this.answerUrl = answerUrl;
    }

    public void setStudentUrl(String studentUrl) {
        this.studentUrl = studentUrl;
    }

    public void setHandwriting(String handwriting) {
        this.handwriting = handwriting;
    }

    public void setFromStatus(Byte fromStatus) {
        this.fromStatus = fromStatus;
    }

    public void setReleaseStatus(Boolean releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public void setImportStatus(Boolean importStatus) {
        this.importStatus = importStatus;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setColumnNumber(Integer columnNumber) {
        this.columnNumber = columnNumber;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setQuestionSignJson(String questionSignJson) {
        this.questionSignJson = questionSignJson;
    }

    public void setMarkerAreaJson(String markerAreaJson) {
        this.markerAreaJson = markerAreaJson;
    }

    public void setQuestionSigns(List<QuestionSignDTO> questionSigns) {
        this.questionSigns = questionSigns;
    }

    public void setMarkerArea(Rectangle markerArea) {
        this.markerArea = markerArea;
    }
}
