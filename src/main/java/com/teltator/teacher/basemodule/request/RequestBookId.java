package com.teltator.teacher.basemodule.request;

import java.io.Serializable;

/**
 * Names one template book by its id.
 */
public class RequestBookId implements Serializable {

    public Long id;

    public void setId(Long id) {
        this.id = id;
    }
}
