package com.teltator.teacher.basemodule.request;

import java.io.Serializable;

/**
 * Checks an SMS code sent to a mobile.
 */
public class RequestVerifySmsCode implements Serializable {

    public String mobile;
    public String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
