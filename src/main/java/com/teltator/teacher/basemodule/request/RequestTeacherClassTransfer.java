/*
 * Names the class to transfer and the id of the user receiving it; both are nullable Long values
 * set without checks.
 */
package com.teltator.teacher.basemodule.request;

public class RequestTeacherClassTransfer {
    public Long classId;
    public Long receiveUserId;

    public Long getClassId() {
        return classId;
    }

    public Long getReceiveUserId() {
        return receiveUserId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setReceiveUserId(Long receiveUserId) {
        this.receiveUserId = receiveUserId;
    }
}
