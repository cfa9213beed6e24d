/*
 * Carries a student id and a free-text reason for a reject request; both fields are public,
 * nullable and set without checks.
 */
package com.teltator.teacher.basemodule.request;

public class RejectStudentWorkParams {
    public Long studentId;

    public String reason;

    public String getReason() {
        return reason;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }
}
