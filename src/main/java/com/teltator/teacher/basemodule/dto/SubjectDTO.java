/*
 * Holds one subject's id and name as returned by the server; either may be null.
 */
package com.teltator.teacher.basemodule.dto;

import java.io.Serializable;

/**
 * 学科: its id and name.
 */
public class SubjectDTO implements Serializable {

    public Integer id;
    public String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
