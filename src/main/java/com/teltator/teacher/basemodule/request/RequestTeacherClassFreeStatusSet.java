/*
 * Pairs a class id with a byte free-status code for a set request; the byte's values are not
 * defined here and both may be null.
 */
package com.teltator.teacher.basemodule.request;

public class RequestTeacherClassFreeStatusSet {
    public Long classId;

    public Byte freeStatus;

    public Long getClassId() {
        return classId;
    }

    public Byte getFreeStatus() {
        return freeStatus;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setFreeStatus(Byte freeStatus) {
        this.freeStatus = freeStatus;
    }
}
