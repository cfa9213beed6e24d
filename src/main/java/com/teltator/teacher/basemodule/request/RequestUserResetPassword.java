/*
 * Request body for a password change; the class stores both values as given and checks neither,
 * e.g. not that they differ.
 */
package com.teltator.teacher.basemodule.request;

import java.io.Serializable;

/**
 * Changes the password, given the old one.
 */
public class RequestUserResetPassword implements Serializable {

    public String oldPassword;
    public String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
