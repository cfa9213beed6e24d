/*
 * Holds an area record with a position and a size, linked by id to a work and to a work
 * attachment. It implements Serializable, and every field is a Long or an Integer, both of which
 * are serializable. The accessors only read and write the public fields.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.io.Serializable;

public class V2WorkUncorrectableArea implements Serializable {

    public Long id;

    public Integer width;

    public Integer height;
    
    /**
     * All four position and size fields are nullable Integer values, and no code checks their
     * ranges, so negative or missing values pass through unchanged.
     */
    public Integer leftPoint;

    public Integer topPoint;

    public Long workId;

    public Long workAttachmentId;

    public Integer getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public Integer getLeftPoint() {
        return leftPoint;
    }

    public Integer getTopPoint() {
        return topPoint;
    }

    public Integer getWidth() {
        return width;
    }

    public Long getWorkAttachmentId() {
        return workAttachmentId;
    }

    public Long getWorkId() {
        return workId;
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

    public void setTopPoint(Integer topPoint) {
        this.topPoint = topPoint;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setWorkAttachmentId(Long workAttachmentId) {
        this.workAttachmentId = workAttachmentId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
