/*
 * Holds a byte status and a user id; either may be left null, and nothing here checks them.
 */
package com.teltator.teacher.basemodule.request;

public class RequestTeacherClassUsersOptional {
    public Byte status;

    public Long userId;

    public Byte getStatus() {
        return status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
