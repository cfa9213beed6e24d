/*
 * Serializable node describing a question sign: the template page and question it belongs to, an
 * image url, a position given by leftPoint and topPoint with width and height, two status bytes, a
 * serialNumber, a score and child signs of the same type, so instances form a tree. Fields are
 * public and mirrored by plain accessors with no checks.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.io.Serializable;
import java.util.List;

public class V2QuestionSignBase implements Serializable {

    public Long id;

    public Long templatePageId;

    public Long questionId;

    public String url;

    /**
     * Position and size are plain Integers with no bounds checks, so negative or null values pass
     * through unchanged.
     */
    public Integer leftPoint;

    public Integer topPoint;

    /**
     * assembleStatus and status are two distinct Byte codes, defined outside this class and set
     * independently.
     */
    public Byte assembleStatus;

    public Byte status;

    public Boolean withoutCorrect;

    public Integer serialNumber;

    public Integer width;

    public Integer height;

    public Float score;

    /**
     * Children are typed as the base class, so a QuestionSignVo stored here must be cast back to
     * reach its extra fields; code walking this tree recursively must handle a null list as well
     * as an empty one.
     */
    public List<V2QuestionSignBase> children;

    public List<V2QuestionSignBase> getChildren() {
        return children;
    }

    public void setChildren(List<V2QuestionSignBase> children) {
        this.children = children;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTemplatePageId() {
        return templatePageId;
    }

    public void setTemplatePageId(Long templatePageId) {
        this.templatePageId = templatePageId;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getLeftPoint() {
        return leftPoint;
    }

    public void setLeftPoint(Integer leftPoint) {
        this.leftPoint = leftPoint;
    }

    public Integer getTopPoint() {
        return topPoint;
    }

    public void setTopPoint(Integer topPoint) {
        this.topPoint = topPoint;
    }

    public Byte getAssembleStatus() {
        return assembleStatus;
    }

    public void setAssembleStatus(Byte assembleStatus) {
        this.assembleStatus = assembleStatus;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Boolean getWithoutCorrect() {
        return withoutCorrect;
    }

    public void setWithoutCorrect(Boolean withoutCorrect) {
        this.withoutCorrect = withoutCorrect;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }
}
