/*
 * Carries only the id of the class for which an invitation is requested.
 */
package com.teltator.teacher.basemodule.request;

public class RequestCreateClassInvitation {
    public Long classId;

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }
}
