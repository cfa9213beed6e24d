/*
 * Collects the fields for creating a class: a class number, grade id, name, school id and school
 * uid string, a list of subject codes and a forced flag. The wrapper-typed fields may be null.
 * forced is a primitive boolean, so it is false when never set, and its getter follows the bean
 * style as isForced.
 */
package com.teltator.teacher.basemodule.request.teacher;

import java.util.List;

public class V2ClassCreate {
    public Integer classNo;

    public boolean forced;

    public Long gradeId;

    public String name;

    public Long schoolId;

    public String schoolUid;

    /**
     * The subject list is stored and returned by reference, so a caller's later changes to it show
     * through.
     */
    public List<Integer> subjects;

    public Integer getClassNo() {
        return classNo;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public String getName() {
        return name;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public String getSchoolUid() {
        return schoolUid;
    }

    public List<Integer> getSubjects() {
        return subjects;
    }

    public boolean isForced() {
        return forced;
    }

    public void setClassNo(Integer classNo) {
        this.classNo = classNo;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolUid(String schoolUid) {
        this.schoolUid = schoolUid;
    }

    public void setSubjects(List<Integer> subjects) {
        this.subjects = subjects;
    }
}
