/*
 * Holds the account, machine code and password of a login request as public strings; the accessors
 * read and write them unchanged, and null or empty values are not rejected here.
 */
package com.teltator.teacher.basemodule.request;

public class RequestTeacherUserLogin {

    public String account;
    public String machineCode;
    public String password;


    public String getAccount() {
        return account;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public String getPassword() {
        return password;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
