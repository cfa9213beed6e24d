/*
 * Groups a class's members into two lists of ClassUser, one for students and one for teachers.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.List;

public class ClassUsersDTO {

    /**
     * Keeps the passed lists themselves, so later changes to them show through the getters.
     */
    public ClassUsersDTO(List<ClassUser> students, List<ClassUser> teachers) {

        this.students = students; this.teachers = teachers;

    }

    /**
     * 学生列表
     */
    public List<ClassUser> students;

    public List<ClassUser> teachers;

    public List<ClassUser> getStudents() {
        return students;
    }

    public List<ClassUser> getTeachers() {
        return teachers;
    }

    public void setStudents(List<ClassUser> students) {
        this.students = students;
    }

    public void setTeachers(List<ClassUser> teachers) {
        this.teachers = teachers;
    }

}
