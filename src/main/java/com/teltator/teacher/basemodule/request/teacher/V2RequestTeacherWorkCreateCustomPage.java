/*
 * Adds a page serial number and a list of Rectangle areas to the inherited details, duplicate flag
 * and resource id, so one object describes a single custom page. Serial numbers count from zero,
 * so the third page is 2.
 */
package com.teltator.teacher.basemodule.request.teacher;

import com.teltator.teacher.basemodule.global.Rectangle;

import java.util.List;

public class V2RequestTeacherWorkCreateCustomPage extends V2RequestTeacherWorkCreateCustomInfo {
    public Integer serialNumber;//文档序号 0开始
    public List<Rectangle> unCorrectableList;//页面范围不可批改区域

    public Integer getSerialNumber() {
        return serialNumber;
    }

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
