package com.teltator.teacher.basemodule.dto.v2;

import java.io.Serializable;

/**
 * A school to create a class in, as listed for an area or applied for by the teacher. type is the school's type code.
 */
public class TemporarySchool implements Serializable {

    public Long id;
    public String uid;
    public String name;
    public Byte type;

    public Long getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public Byte getType() {
        return type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
