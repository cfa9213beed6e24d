/*
 * One item of an assignment under violation review, ordered by serialNumber and typed by a Byte
 * code. It holds the book the item draws on, its template pages, its custom pages and a remark. An
 * item may hold both page lists, and nothing here ties that choice to type.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.List;

public class V2TeacherViolationWorkItem {
    /** 作业项序号 */
    public Integer serialNumber;

    /** 作业项类型 */
    public Byte type;

    /** 书本ID */
    public Long bookId;

    /** 模板页信息 */
    public List<V2TeacherViolationWorkTemplatePage> templatePages;

    /** 自定义页信息 */
    public List<V2TeacherViolationWorkCustomPage> customPages;

    /** 备注 */
    public String remark;

    /**
     * bookId belongs to the item, while each template page also carries its own templateBookId,
     * and this class does not check that they match.
     */
    public Long getBookId() {
        return bookId;
    }

    public List<V2TeacherViolationWorkCustomPage> getCustomPages() {
        return customPages;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public List<V2TeacherViolationWorkTemplatePage> getTemplatePages() {
        return templatePages;
    }

    public Byte getType() {
        return type;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setCustomPages(List<V2TeacherViolationWorkCustomPage> customPages) {
        this.customPages = customPages;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTemplatePages(List<V2TeacherViolationWorkTemplatePage> templatePages) {
        this.templatePages = templatePages;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
