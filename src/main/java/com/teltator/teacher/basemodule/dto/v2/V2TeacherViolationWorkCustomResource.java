/*
 * Flat record of one custom resource attached to an assignment. It pairs its own id with the
 * resource id, order number, owning work id and URL, plus the scan and duplicate-check results.
 * Unlike V2TeacherViolationWorkCustomInfo, it carries the URL and the work id but no review
 * details.
 */
package com.teltator.teacher.basemodule.dto.v2;

public class V2TeacherViolationWorkCustomResource {
    /**
     * Row id of this record. It is separate from resourceId, which points at the resource itself,
     * and the two are not interchangeable.
     */
    public Long id;

    /** 资源ID */
    public Long resourceId;

    /** 序号 */
    public Integer serialNumber;

    /** 作业ID */
    public Long workId;

    /** 资源URL */
    public String url;

    /** 扫描状态 */
    public Byte scanStatus;

    /** 去重状态 */
    public Boolean duplicateStatus;

    public Boolean getDuplicateStatus() {
        return duplicateStatus;
    }

    public Long getId() {
        return id;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public Byte getScanStatus() {
        return scanStatus;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public String getUrl() {
        return url;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setDuplicateStatus(Boolean duplicateStatus) {
        this.duplicateStatus = duplicateStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public void setScanStatus(Byte scanStatus) {
        this.scanStatus = scanStatus;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
