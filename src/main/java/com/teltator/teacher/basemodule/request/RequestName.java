/*
 * Request body that carries a single name, set through setName.
 */
package com.teltator.teacher.basemodule.request;

import java.io.Serializable;

/**
 * A new name.
 */
public class RequestName implements Serializable {

    public String name;

    public void setName(String name) {
        this.name = name;
    }
}
