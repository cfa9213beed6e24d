/*
 * Carries a numeric class code and a list of integer subject codes for joining a class; the list
 * is stored and returned by reference, not copied.
 */
package com.teltator.teacher.basemodule.request;

import java.util.List;

public class RequestTeacherClassJoin {

    public List<Integer> subjects;
    public Long classCode;

    public Long getClassCode() {
        return classCode;
    }

    public List<Integer> getSubjects() {
        return subjects;
    }

    public void setClassCode(Long classCode) {
        this.classCode = classCode;
    }

    public void setSubjects(List<Integer> subjects) {
        this.subjects = subjects;
    }
}
