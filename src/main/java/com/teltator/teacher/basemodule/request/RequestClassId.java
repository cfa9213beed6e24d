package com.teltator.teacher.basemodule.request;

import java.io.Serializable;

/**
 * Names one class by its id.
 */
public class RequestClassId implements Serializable {

    public Long id;

    public void setId(Long id) {
        this.id = id;
    }
}
