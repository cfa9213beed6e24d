/*
 * Extends the inherited user record with the subjects a teacher teaches, the teacher's classes, a
 * school name and a short school name. Each accessor reads or writes its public field, and the
 * list getters return the stored list itself.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.List;

/**
 * 教师数据传输类
 */
public class TeacherDTO extends UserDTO {

	/** 教师所教的科目信息 **/
	public List<SubjectDTO> teachSubjects;
	/** 教师所在的班级信息 **/
	public List<ClassDTO> classes;
	/** 所属学校名字 */
	public String  schoolName;
	
	/**
	 * This field is independent of schoolName; nothing here derives one from the other.
	 */
	public String  schoolSimpleName;
	
	
	public List<ClassDTO> getClasses() {
		return classes;
	}

	
	public String getSchoolName() {
    	return schoolName;
    }


	public String getSchoolSimpleName() {
    	return schoolSimpleName;
    }

	public List<SubjectDTO> getTeachSubjects() {
		return teachSubjects;
	}

	public void setClasses(List<ClassDTO> classes) {
		this.classes = classes;
	}

	
	public void setSchoolName(String schoolName) {
    	this.schoolName = schoolName;
    }

	
	public void setSchoolSimpleName(String schoolSimpleName) {
    	this.schoolSimpleName = schoolSimpleName;
    }

	public void setTeachSubjects(List<SubjectDTO> teachSubjects) {
		this.teachSubjects = teachSubjects;
	}
}
