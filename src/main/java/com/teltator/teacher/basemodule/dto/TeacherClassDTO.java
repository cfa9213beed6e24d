/*
 * Extends the inherited class record with a teacher's view of the class. It adds a join type, a
 * free flag, counts of pending student and teacher applications, and whether the teacher created
 * the class. Every added field is a primitive, so an unset field reads as 0 or false, never null.
 */
package com.teltator.teacher.basemodule.dto;

/**
 * 老师班级数据传输对象
 */
public class TeacherClassDTO extends ClassDTO {

	/** 申请类型（加入 还是申请） **/
	public byte joinStatus ;
	
	public byte free;
	
	public int studentApplyNumber;

	public int teacherApplyNumber;

	public boolean creatorStatus;

	public boolean getCreatorStatus() {
		return creatorStatus;
	}

	public byte getFree() {
    	return free;
    }

	public byte getJoinStatus() {
		return joinStatus;
	}

	public int getStudentApplyNumber() {
		return studentApplyNumber;
	}

    public int getTeacherApplyNumber() {
	    return teacherApplyNumber;
    }

    public void setCreatorStatus(boolean creatorStatus) {
		this.creatorStatus = creatorStatus;
	}

	public void setFree(byte free) {
    	this.free = free;
    }

	public void setJoinStatus(byte joinStatus) {
		this.joinStatus = joinStatus;
	}

	/**
	 * Takes an Integer but stores it into an int, so passing null throws NullPointerException on
	 * unboxing.
	 */
	public void setStudentApplyNumber(Integer applyNumber) {
		this.studentApplyNumber = applyNumber;
	}

    public void setTeacherApplyNumber(int teacherApplyNumber) {
	    this.teacherApplyNumber = teacherApplyNumber;
    }
}
