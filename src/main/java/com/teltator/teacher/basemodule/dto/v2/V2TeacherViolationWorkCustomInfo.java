/*
 * Describes one custom voice, video or image resource in a teacher's violation report: the
 * resource id, the review detail entries, and the results of the scan and the duplicate check.
 * V2TeacherViolationWorkCustomPage extends it with page-only fields, and
 * V2TeacherViolationWorkDetail holds lists of it for voices and videos.
 */
package com.teltator.teacher.basemodule.dto.v2;

import com.teltator.teacher.basemodule.request.teacher.V2RequestTeacherWorkCreateCustomInfoDetail;

import java.util.List;

/**
 * 教师端作业违规详情 -> 作业项，自定义录音或者视频信息
 */
public class V2TeacherViolationWorkCustomInfo {
    /** 自定义录音/视频/图片资源ID */
    public Long resourceId;

    /** 违规审核信息 */
    public List<V2RequestTeacherWorkCreateCustomInfoDetail> details;

    /** 扫描状态 */
    public Byte scanStatus;

    /** 去重状态 */
    public Boolean duplicateStatus;

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object.
     */
    public List<V2RequestTeacherWorkCreateCustomInfoDetail> getDetails() {
        return details;
    }

    public Boolean getDuplicateStatus() {
        return duplicateStatus;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public Byte getScanStatus() {
        return scanStatus;
    }

    public void setDetails(List<V2RequestTeacherWorkCreateCustomInfoDetail> details) {
        this.details = details;
    }

    public void setDuplicateStatus(Boolean duplicateStatus) {
        this.duplicateStatus = duplicateStatus;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public void setScanStatus(Byte scanStatus) {
        this.scanStatus = scanStatus;
    }
}
