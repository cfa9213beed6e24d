/*
 * Wraps a single numeric class code in a Serializable holder with a plain getter and setter.
 */
package com.teltator.teacher.basemodule.request;

import java.io.Serializable;

public class RequestClassCode implements Serializable {
    public Long code;

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }
}
