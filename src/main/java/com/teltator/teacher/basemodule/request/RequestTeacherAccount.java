/*
 * Serializable wrapper for one account string, stored and returned as given with no trimming or
 * check.
 */
package com.teltator.teacher.basemodule.request;

import java.io.Serializable;

public class RequestTeacherAccount implements Serializable {
    public String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
