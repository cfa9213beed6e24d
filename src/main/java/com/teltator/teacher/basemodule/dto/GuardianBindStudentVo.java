package com.teltator.teacher.basemodule.dto;

import java.io.Serializable;

/**
 * A guardian bound to a student: relationship, mobile, and isActive (0 until the guardian's account is activated).
 */
public class GuardianBindStudentVo implements Serializable {

    public String relationship;
    public String mobile;
    public int isActive;

    public String getRelationship() {
        return relationship;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIsActive() {
        return isActive;
    }
}
