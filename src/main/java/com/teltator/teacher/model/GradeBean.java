/*
 * Serializable pair of a boxed, nullable id and a name, read through getters; there are no
 * setters, so the fields are assigned directly.
 */
package com.teltator.teacher.model;

import java.io.Serializable;

/**
 * 年级: its id and name.
 */
public class GradeBean implements Serializable {

    public Long id;
    public String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
