/*
 * Holds one record that links a template page and a question by id, with a serial number, a
 * position and size, a score, two byte status codes and create and update times. Every field is
 * public and also has a plain getter and setter, so callers may use either path and see the same
 * state. The accessors store and return values with no check. The two Date fields are mutable
 * objects held by reference, so a caller that changes a Date it set or got also changes this
 * record.
 */
package com.teltator.teacher.basemodule.pojo;

import java.util.Date;

public class QuestionSign {
    public Long id;

    public Long templatePageId;

    public Long questionId;

    public Integer serialNumber;

    /**
     * Position and size are four separate nullable Integers, and nothing ties them together, so
     * any of them may be null, zero or negative as set.
     */
    public Integer leftPoint;

    public Integer topPoint;

    public Integer height;

    public Integer width;

    public Float score;

    /**
     * Both status fields are boxed Byte codes whose values are not defined in this class, and both
     * may be null.
     */
    public Byte assembleStatus;

    public Byte status;

    public Date createdAt;

    public Date updatedAt;

    public Byte getAssembleStatus() {
        return assembleStatus;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Integer getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public Integer getLeftPoint() {
        return leftPoint;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public Float getScore() {
        return score;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getTemplatePageId() {
        return templatePageId;
    }

    public Integer getTopPoint() {
        return topPoint;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public Integer getWidth() {
        return width;
    }

    public void setAssembleStatus(Byte assembleStatus) {
        this.assembleStatus = assembleStatus;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLeftPoint(Integer leftPoint) {
        this.leftPoint = leftPoint;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTemplatePageId(Long templatePageId) {
        this.templatePageId = templatePageId;
    }

    public void setTopPoint(Integer topPoint) {
        this.topPoint = topPoint;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
