/*
 * Extends UserDTO with a guardian's linked students and binding details, added as public fields
 * with plain accessors. The avatar accessors override the inherited ones but still read and write
 * UserDTO's avatarUrl, so one value serves both types.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.List;

public class GuardianDTO extends UserDTO{

    /**
     * 监护人与所有学生的关联关系
     */
    public List<StudentDTO> students;

    /**
     * 监护人角色
     */
    public String relationship;

    /**
     * 是否是主要监护人
     */
    public boolean primaryStatus;

    /**
     * 监护人绑定状态
     */
    public Byte boundStatus;

    /**
     * 监护人是否有正在审核的关联学生申请
     */
    public Boolean hasBindingStudentApplication;

    /**
     * 监护人激活状态
     */
    public int isActive;

    /**
     * Returns the stored list itself, so changes the caller makes to it show through in this
     * object.
     */
    public List<StudentDTO> getStudents() {
        return students;
    }

    public String getRelationship() {
        return relationship;
    }

    /**
     * The guardian's avatar is UserDTO's avatarUrl field: Gson reads no class that declares a
     * field of the same name twice.
     */
    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * primaryStatus and isActive are primitives, so an unset guardian reads false and 0 rather
     * than null, while boundStatus and hasBindingStudentApplication stay null until assigned.
     */
    public boolean isPrimaryStatus() {
        return primaryStatus;
    }

    public Byte getBoundStatus() {
        return boundStatus;
    }

    public Boolean getHasBindingStudentApplication() {
        return hasBindingStudentApplication;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setStudents(List<StudentDTO> students) {
        this.students = students;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    /**
     * Writes the inherited avatarUrl field, the same one getAvatarUrl reads, so setting it through
     * either type changes the same value.
     */
    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setPrimaryStatus(boolean primaryStatus) {
        this.primaryStatus = primaryStatus;
    }

    public void setBoundStatus(Byte boundStatus) {
        this.boundStatus = boundStatus;
    }

    public void setHasBindingStudentApplication(Boolean hasBindingStudentApplication) {
        this.hasBindingStudentApplication = hasBindingStudentApplication;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }
}
