package com.teltator.teacher.basemodule.request;

import java.io.Serializable;

/**
 * Registers a teacher: mobile and its SMS code, name, password, and the device's machine code.
 */
public class RequestTeacherUserRegister implements Serializable {

    public String mobile;
    public String code;
    public String name;
    public String password;
    public String machineCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }
}
