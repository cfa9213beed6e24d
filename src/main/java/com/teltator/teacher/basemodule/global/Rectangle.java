/*
 * Holds a rectangle as top, left, width and height integers, built either through a fluent Builder
 * or from a V2WorkUncorrectableArea. transform feeds the area's left point, top point and size
 * into a new Builder, and the Builder writes each value through the Rectangle's setters.
 */
package com.teltator.teacher.basemodule.global;

import com.teltator.teacher.basemodule.dto.v2.V2WorkUncorrectableArea;

import java.io.Serializable;

/**
 * 代表圖形
 */
public class Rectangle implements Serializable {

    /** 上 */
    public Integer top;
    /** 高 */
    public Integer height;
    /** 左 */
    public Integer left;
    /** 宽 */
    public Integer width;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Passing null throws NullPointerException at the first getter call; a null coordinate in the
     * area stays null in the result.
     */
    public static Rectangle transform(V2WorkUncorrectableArea area) {
        return Rectangle.newBuilder()
                .withLeft(area.getLeftPoint())
                .withTop(area.getTopPoint())
                .withHeight(area.getHeight())
                .withWidth(area.getWidth())
                .build();
    }

    public static class Builder {

        /**
         * build returns this same object every time, so with-calls made after build still change
         * the Rectangle already handed out; use one Builder per rectangle.
         */
        public final Rectangle instance = new Rectangle();

        private Builder() {
        }

        public Rectangle build() {
            return instance;
        }

        public Builder withHeight(Integer height) {
            instance.setHeight(height);
            return this;
        }

        public Builder withLeft(Integer left) {
            instance.setLeft(left);
            return this;
        }

        public Builder withTop(Integer top) {
            instance.setTop(top);
            return this;
        }

        public Builder withWidth(Integer width) {
            instance.setWidth(width);
            return this;
        }

    }

    public Integer getHeight() {
        return height;
    }

    public Integer getLeft() {
        return left;
    }

    public Integer getTop() {
        return top;
    }

    public Integer getWidth() {
        return width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setLeft(Integer left) {
        this.left = left;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
