package com.teltator.teacher.basemodule.request;

import java.io.Serializable;

/**
 * Moves the account to a new mobile, confirmed by its SMS code and the account password.
 */
public class RequestTeacherUserResetMobile implements Serializable {

    public String mobile;
    public String code;
    public String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
