/*
 * Carries a student's profile. It adds four things to the inherited user fields: the classes the
 * student belongs to, the viewer's relationship to the student, a class summary object and two
 * flags. Each accessor reads or writes its public field directly, so the fields and the accessors
 * can be used interchangeably.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.List;

/**
 * 学生数据传输对象
 */
public class StudentDTO extends UserDTO {

    public boolean primaryStatus;

    /** 该学生所在班级信息 **/
    public List<StudentClassDTO> classes;

    /** 与学生的查看关系，比如：父亲、母亲、同学 **/
    public String relationship;

    public MyClassesDTO myClasses;

    /**
     * This flag is a boxed Boolean, so it stays null until it is set, while primaryStatus is a
     * primitive that defaults to false.
     */
    public Boolean waitJoinClassRehear;

    public List<StudentClassDTO> getClasses() {
        return classes;
    }

    public MyClassesDTO getMyClasses() {
        return myClasses;
    }

    public String getRelationship() {
        return relationship;
    }

    public Boolean getWaitJoinClassRehear() {
        return waitJoinClassRehear;
    }

    public boolean isPrimaryStatus() {
        return primaryStatus;
    }

    public void setClasses(List<StudentClassDTO> classes) {
        this.classes = classes;
    }

    public void setMyClasses(MyClassesDTO myClasses) {
        this.myClasses = myClasses;
    }

    public void setPrimaryStatus(boolean primaryStatus) {
        this.primaryStatus = primaryStatus;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setWaitJoinClassRehear(Boolean waitJoinClassRehear) {
        this.waitJoinClassRehear = waitJoinClassRehear;
    }
}
