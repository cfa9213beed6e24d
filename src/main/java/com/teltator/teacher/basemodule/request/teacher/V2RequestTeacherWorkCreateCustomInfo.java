/*
 * Describes custom material for creating a work: a list of detail entries, each a URL paired with
 * a work id, a duplicate flag and a resource id. V2RequestTeacherWorkCreateCustomPage extends it
 * with a page serial number and uncorrectable areas.
 */
package com.teltator.teacher.basemodule.request.teacher;

import java.util.List;

public class V2RequestTeacherWorkCreateCustomInfo {
    public List<V2RequestTeacherWorkCreateCustomInfoDetail> details;

    /**
     * Boxed Boolean, so null is a third state distinct from false.
     */
    public Boolean duplicateStatus;

    public Long resourceId;

    public List<V2RequestTeacherWorkCreateCustomInfoDetail> getDetails() {
        return details;
    }

    public Boolean getDuplicateStatus() {
        return duplicateStatus;
    }

    public Long getResourceId() {
        return resourceId;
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
}
