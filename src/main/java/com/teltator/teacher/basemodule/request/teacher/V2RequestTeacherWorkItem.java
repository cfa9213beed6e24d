/*
 * Describes one sub-item of a work: a book id, a remark, a sub-item serial number, a type byte and
 * two page lists. Going by the field comments, type 1 uses customPages and type 2 uses
 * templatePages. The class itself keeps both lists and does not check that the list matching type
 * is filled or that the other is empty.
 */
package com.teltator.teacher.basemodule.request.teacher;

import java.util.List;

public class V2RequestTeacherWorkItem {
    public Long bookId;//教材Id 模板时非必填

    public List<V2RequestTeacherWorkCreateCustomPage> customPages;//手动截图批改信息

    public String remark;//描述

    public Integer serialNumber;//子作业序号

    public List<V2RequestTeacherWorkCreateTemplatePageInfo> templatePages;//选取试卷模板页面信息

    /**
     * Boxed Byte, so the type may be null, and values other than 1 and 2 are not rejected here.
     */
    public Byte type;//批改模式 1:手动截图批改 2:选择试卷模板批改

    public Long getBookId() {
        return bookId;
    }

    public List<V2RequestTeacherWorkCreateCustomPage> getCustomPages() {
        return customPages;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public List<V2RequestTeacherWorkCreateTemplatePageInfo> getTemplatePages() {
        return templatePages;
    }

    public Byte getType() {
        return type;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setCustomPages(List<V2RequestTeacherWorkCreateCustomPage> customPages) {
        this.customPages = customPages;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTemplatePages(List<V2RequestTeacherWorkCreateTemplatePageInfo> templatePages) {
        this.templatePages = templatePages;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
