/*
 * Adds an order number and a list of rectangles marking unprocessable regions to the inherited
 * custom resource fields, for custom pages inside a V2TeacherViolationWorkItem.
 */
package com.teltator.teacher.basemodule.dto.v2;

import com.teltator.teacher.basemodule.global.Rectangle;

import java.util.List;

public class V2TeacherViolationWorkCustomPage extends V2TeacherViolationWorkCustomInfo {
    /** 序号 */
    public Integer serialNumber;

    /** 自定义图片无法处理区域 */
    public List<Rectangle> unCorrectableList;

    public Integer getSerialNumber() {
        return serialNumber;
    }

    /**
     * The field has no initializer, so it is null until set rather than an empty list.
     */
    public List<Rectangle> getUnCorrectableList() {
        return unCorrectableList;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUnCorrectableList(List<Rectangle> unCorrectableList) {
        this.unCorrectableList = unCorrectableList;
    }
}
