/*
 * Gathers per-assignment statistics for display: id and name; assistant and assigning-teacher
 * names, phone numbers and ids; school and class; total and average scores; corrected, submitted
 * and not-submitted counts; assignment and end times; the error-correction window; several Byte
 * codes; and two per-student lists. It is a plain holder: every field is public, the no-argument
 * constructor sets nothing, and each getter or setter only reads or assigns its field. Any
 * relation between the counts, or between the times, is left to whoever fills the object.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.Date;
import java.util.List;

/**
 * 作业统计
 */
public class WorkStatisticsDTO {

    public Long id;

    public String name;
    
    public String assistantName;
    
    public String assistantMobile;
    
    public String assignTeacherName;
    
    public String assignTeacherMobile;

    public Long assistantId;

    public Long assignTeacherId;

    public String schoolName;

    /**
     * Boxed Float, so null means no score was set, unlike the int counts below.
     */
    public Float totalScore;

    public Float studentAvgScore;

    /**
     * The three counts are primitive int and start at 0, so an unfilled count cannot be told apart
     * from a real zero. Nothing here ties them to the size of students.
     */
    public int correctedNum;

    public int notSubmittedNum;

    public int submittedNum;

    public Date assignTime;

    public Date endTime;

    /**
     * 是否追踪
     */
    public Byte isTrace;

    /**
     * workStatus, scope, workType and type are boxed Byte codes whose meanings are not defined
     * here. Each is null until set.
     */
    public Byte workStatus;

    public Integer questionCount;

    public Byte scope;

    public String className;

    /**
     * 错题订正开始时间
     */
    public Date errorQuestionStartTime;

    /**
     * 错题订正结束时间
     */
    public Date errorQuestionEndTime;
    
    public Byte workType;

    public Byte type;
        
    /**
     * Both lists are stored by reference without copying and stay null until set.
     */
    public List<StudentWorkStatisticsDTO> students;

    public List<WorkStudentPageDTO> workStudentPageDTO;
    
    /**
     * Leaves every object field null and every int field at 0.
     */
    public WorkStatisticsDTO() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getAssistantId() {
        return assistantId;
    }

    public void setAssistantId(Long assistantId) {
        this.assistantId = assistantId;
    }

    public Long getAssignTeacherId() {
        return assignTeacherId;
    }

    public void setAssignTeacherId(Long assignTeacherId) {
        this.assignTeacherId = assignTeacherId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public Float getStudentAvgScore() {
        return studentAvgScore;
    }

    public void setStudentAvgScore(Float studentAvgScore) {
        this.studentAvgScore = studentAvgScore;
    }


    public int getCorrectedNum() {
        return correctedNum;
    }

    public void setCorrectedNum(int correctedNum) {
        this.correctedNum = correctedNum;
    }

    public int getNotSubmittedNum() {
        return notSubmittedNum;
    }

    public void setNotSubmittedNum(int notSubmittedNum) {
        this.notSubmittedNum = notSubmittedNum;
    }

    public int getSubmittedNum() {
        return submittedNum;
    }

    public void setSubmittedNum(int submittedNum) {
        this.submittedNum = submittedNum;
    }

    public Date getAssignTime() {
        return assignTime;
    }

    public void setAssignTime(Date assignTime) {
        this.assignTime = assignTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * isTrace is a Byte, not a boolean, so its getter uses the get prefix and the bean property is
     * isTrace.
     */
    public Byte getIsTrace() {
        return isTrace;
    }

    public void setIsTrace(Byte isTrace) {
        this.isTrace = isTrace;
    }

    public Byte getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(Byte workStatus) {
        this.workStatus = workStatus;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public Byte getScope() {
        return scope;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Byte getWorkType() {
        return workType;
    }

    public void setWorkType(Byte workType) {
        this.workType = workType;
    }

    public List<StudentWorkStatisticsDTO> getStudents() {
        return students;
    }

    public void setStudents(List<StudentWorkStatisticsDTO> students) {
        this.students = students;
    }

    /**
     * The error-correction start and end times are set independently. Nothing here checks that
     * start comes before end, and the Date objects are shared, not copied.
     */
    public Date getErrorQuestionStartTime() {
        return errorQuestionStartTime;
    }

    public void setErrorQuestionStartTime(Date errorQuestionStartTime) {
        this.errorQuestionStartTime = errorQuestionStartTime;
    }

    public Date getErrorQuestionEndTime() {
        return errorQuestionEndTime;
    }

    public void setErrorQuestionEndTime(Date errorQuestionEndTime) {
        this.errorQuestionEndTime = errorQuestionEndTime;
    }

	/**
	 * type is separate from workType: each has its own field and accessors, and setting one does
	 * not touch the other.
	 */
	public Byte getType() {
		return type;
	}

	public void setType(Byte type) {
		this.type = type;
	}

    public List<WorkStudentPageDTO> getWorkStudentPageDTO() {
        return workStudentPageDTO;
    }

    public void setWorkStudentPageDTO(List<WorkStudentPageDTO> workStudentPageDTO) {
        this.workStudentPageDTO = workStudentPageDTO;
    }

    public String getAssistantName() {
        return assistantName;
    }

    public void setAssistantName(String assistantName) {
        this.assistantName = assistantName;
    }

    public String getAssistantMobile() {
        return assistantMobile;
    }

    public void setAssistantMobile(String assistantMobile) {
        this.assistantMobile = assistantMobile;
    }

    public String getAssignTeacherName() {
        return assignTeacherName;
    }

    public void setAssignTeacherName(String assignTeacherName) {
        this.assignTeacherName = assignTeacherName;
    }

    public String getAssignTeacherMobile() {
        return assignTeacherMobile;
    }

    public void setAssignTeacherMobile(String assignTeacherMobile) {
        this.assignTeacherMobile = assignTeacherMobile;
    }
}
