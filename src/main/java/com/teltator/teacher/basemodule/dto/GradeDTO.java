/*
 * Holds a grade's id, name, phase and status as public nullable fields with plain accessors, and
 * is marked Serializable for Java serialization.
 */
package com.teltator.teacher.basemodule.dto;

import java.io.Serializable;

/**
 *
 *
 * 年级 Dto
 *
 */
public class GradeDTO implements Serializable{
    /**
     * The field is spelled Id while the accessors expose id, so field-based mappers see Id and
     * bean-based ones see id.
     */
    public Long Id;
    public String name;
    public Byte phase;
    public Byte status;

    public Long getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public Byte getPhase() {
        return phase;
    }

    public Byte getStatus() {
        return status;
    }

    public void setId(Long id) {
        Id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhase(Byte phase) {
        this.phase = phase;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
