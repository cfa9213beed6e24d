/*
 * Extends TemplatePageDTO with a coaching resource id, a coaching status flag and an update time,
 * all public and reached through plain accessors.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.Date;

public class WorkUseTemplatePageDTO extends TemplatePageDTO {

    public Long coachingResourceId;

    public Boolean coachingStatus;

    public Date updateTime;

    public Long getCoachingResourceId() {
        return coachingResourceId;
    }

    public void setCoachingResourceId(Long coachingResourceId) {
        this.coachingResourceId = coachingResourceId;
    }

    /**
     * coachingStatus is a boxed Boolean, so its getter uses the get prefix and returns null until
     * set. Unboxing it in that state throws NullPointerException.
     */
    public Boolean getCoachingStatus() {
        return coachingStatus;
    }

    public void setCoachingStatus(Boolean coachingStatus) {
        this.coachingStatus = coachingStatus;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
