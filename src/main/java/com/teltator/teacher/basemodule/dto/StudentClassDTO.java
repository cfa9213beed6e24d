/*
 * Extends ClassDTO with the date a student joined the class, null until set.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.Date;

public class StudentClassDTO extends ClassDTO {

    public Date joinDate;

    public Date getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(Date joinDate) {
        this.joinDate = joinDate;
    }
}
