/*
 * Describes one guardian to student link as a flat record holding both ids, both display names,
 * the guardian's mobile, the relationship text, a primary flag and a binding status. Each value is
 * a public field with a plain getter and setter, and nothing here keeps the ids and names
 * consistent with each other.
 */
package com.teltator.teacher.basemodule.dto;

public class GuardianStudentAssociationDTO {

    public Long id;

    public Long guardianId;

    public String guardianName;
    public String guardianMobile;

    public Long studentId;

    public String studentName;

    public String relationship;

    /**
     * primaryStatus is a primitive boolean, so a record built without setting it reads as not
     * primary instead of null.
     */
    public boolean primaryStatus;
    /**
     * 绑定状态
     */
    public Byte boundStatus;

    /**
     * Returns null until set, since the field is a boxed Byte, so unboxing the result without a
     * check can throw NullPointerException.
     */
    public Byte getBoundStatus() {
        return boundStatus;
    }

    public void setBoundStatus(Byte boundStatus) {
        this.boundStatus = boundStatus;
    }

    public Long getId() {
        return id;
    }

    public Long getGuardianId() {
        return guardianId;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public String getGuardianMobile() {
        return guardianMobile;
    }

    public Long getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getRelationship() {
        return relationship;
    }

    public boolean isPrimaryStatus() {
        return primaryStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setGuardianId(Long guardianId) {
        this.guardianId = guardianId;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public void setGuardianMobile(String guardianMobile) {
        this.guardianMobile = guardianMobile;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setPrimaryStatus(boolean primaryStatus) {
        this.primaryStatus = primaryStatus;
    }
}
