/*
 * Groups classes into two lists, teaching and administrative, both of StudentClassDTO. The
 * accessors hand back and store the list references themselves, and either list is null until set.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.List;

public class MyClassesDTO {
    public List<StudentClassDTO> teachingClasses;
    public List<StudentClassDTO> administrativeClasses;

    public List<StudentClassDTO> getTeachingClasses() {
        return teachingClasses;
    }

    public List<StudentClassDTO> getAdministrativeClasses() {
        return administrativeClasses;
    }

    public void setTeachingClasses(List<StudentClassDTO> teachingClasses) {
        this.teachingClasses = teachingClasses;
    }

    public void setAdministrativeClasses(List<StudentClassDTO> administrativeClasses) {
        this.administrativeClasses = administrativeClasses;
    }
}
