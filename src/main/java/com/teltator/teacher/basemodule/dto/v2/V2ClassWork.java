/*
 * Extends ClassDTO with two role flags and a list of V2TeacherWork entries.
 */
package com.teltator.teacher.basemodule.dto.v2;

import com.teltator.teacher.basemodule.dto.ClassDTO;

import java.util.List;

public class V2ClassWork extends ClassDTO {
    /**
     * The role flags are boxed Booleans that may be null, and both can be true or false at once
     * since nothing here makes them exclusive.
     */
    public Boolean teacherRole;

    public Boolean assistantRole;

    public List<V2TeacherWork> works;

    public Boolean getAssistantRole() {
        return assistantRole;
    }

    public void setAssistantRole(Boolean assistantRole) {
        this.assistantRole = assistantRole;
    }

    public List<V2TeacherWork> getWorks() {
        return works;
    }

    public void setWorks(List<V2TeacherWork> works) {
        this.works = works;
    }

    public Boolean getTeacherRole() {
        return teacherRole;
    }

    public void setTeacherRole(Boolean teacherRole) {
        this.teacherRole = teacherRole;
    }
}
