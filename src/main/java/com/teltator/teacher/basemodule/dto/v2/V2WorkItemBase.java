/*
 * Carries the fields shared by work items, namely a book id, cover url, remark, serial number and
 * type code, and is extended by V2WorkDetailItem.
 */
package com.teltator.teacher.basemodule.dto.v2;

public class V2WorkItemBase {

    public Long bookId;

    public String coverUrl;

    public String remark;

    public Integer serialNumber;

    /**
     * Type is a Byte code whose values are not defined in this class; as a wrapper it is null
     * until set.
     */
    public Byte type;

    public Long getBookId() {
        return bookId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public Byte getType() {
        return type;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
