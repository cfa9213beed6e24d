/*
 * Holds the fields shared by every assignment view: identity, name and description, and the
 * creator. It also holds class, grade, subject and school with their display names, the teacher
 * and assistant, the release, end and return times, and several Byte status codes. V2TeacherWork,
 * V2TeacherWorkDetail and V2TeacherViolationWorkDetail extend it, and since it implements
 * Serializable they are Serializable too. Every field is public and boxed, so each reads as null
 * until set. The accessors only read and write the field, with no checks.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field here changes that id, and this affects the subclasses too, because older
 * serialized copies then no longer read back.
 */
public class V2WorkBase implements Serializable {
    /**
     * 主键
     */
    public Long id;

    /**
     * 作业名称
     */
    public String name;

    /**
     * 描述
     */
    public String content;

    /**
     * 创建人ID
     */
    public Long creatorId;

    /**
     * 班级ID
     */
    public Long classId;

    /**
     * 年级ID
     */
    public Long gradeId;

    /**
     * 科目ID
     */
    public Integer subjectId;

    /**
     * 班级名称
     */
    public String className;

    /**
     * 年级名称
     */
    public String gradeName;

    /**
     * 科目名称
     */
    public String subjectName;

    /**
     * 关联ID
     */
    public Long togetherId;

    /**
     * 类型
     */
    public Byte type;

    /**
     * 助教ID
     */
    public Long assistantId;

    /**
     * 教师ID
     */
    public Long teacherId;

    /**
     * 教师名称
     */
    public String teacherName;

    /**
     * 是否立即发布
     */
    public Boolean isReleaseNow;

    /**
     * 结束时间
     */
    public Date endTime;

    /**
     * 归还时间
     */
    public Date returnTime;

    /**
     * 发布时间
     */
    public Date releaseTime;

    /**
     * 状态
     */
    public Byte status;

    /**
     * 发布状态
     */
    public Byte releaseStatus;

    /**
     * 扫描状态
     */
    public Byte scanStatus;

    /**
     * 作业状态
     */
    public Byte workStatus;

    /**
     * 结束状态
     */
    public Boolean endStatus;

    /**
     * 助教批改状态
     */
    public Boolean assistantCorrectStatus;

    /**
     * isSadlAllowed is a Byte code, not a Boolean. Its accessors getIsSadlAllowed/setIsSadlAllowed
     * keep the is prefix, so bean introspection names the property isSadlAllowed.
     */
    public Byte isSadlAllowed;

    /**
     * 学校ID
     */
    public Long schoolId;

    /**
     * 学校名称
     */
    public String schoolName;

    public Boolean getAssistantCorrectStatus() {
        return assistantCorrectStatus;
    }

    /**
     * assistantId and teacherId are independent and either may be null, and assistantCorrectStatus
     * is stored apart from both.
     */
    public Long getAssistantId() {
        return assistantId;
    }

    /**
     * classId and className are set separately, as are the id and name pairs for grade, subject
     * and school, and nothing keeps a name in step with its id.
     */
    public Long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getContent() {
        return content;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public Boolean getEndStatus() {
        return endStatus;
    }

    /**
     * Returns the stored Date itself. Date is mutable, so calling setTime on the result changes
     * this object's endTime, and the same holds for returnTime and releaseTime.
     */
    public Date getEndTime() {
        return endTime;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public Long getId() {
        return id;
    }

    public Byte getIsSadlAllowed() {
        return isSadlAllowed;
    }

    public String getName() {
        return name;
    }

    /**
     * The field is isReleaseNow but the accessors are getReleaseNow/setReleaseNow. Bean
     * introspection therefore sees a property named releaseNow, while direct field access uses
     * isReleaseNow.
     */
    public Boolean getReleaseNow() {
        return isReleaseNow;
    }

    public Byte getReleaseStatus() {
        return releaseStatus;
    }

    public Date getReleaseTime() {
        return releaseTime;
    }

    public Date getReturnTime() {
        return returnTime;
    }

    public Byte getScanStatus() {
        return scanStatus;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    /**
     * status, releaseStatus, scanStatus, workStatus and endStatus are separate fields, each set on
     * its own. Nothing here derives any of them from the others or from the dates.
     */
    public Byte getStatus() {
        return status;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public Long getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public Long getTogetherId() {
        return togetherId;
    }

    public Byte getType() {
        return type;
    }

    public Byte getWorkStatus() {
        return workStatus;
    }

    public void setAssistantCorrectStatus(Boolean assistantCorrectStatus) {
        this.assistantCorrectStatus = assistantCorrectStatus;
    }

    public void setAssistantId(Long assistantId) {
        this.assistantId = assistantId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setEndStatus(Boolean endStatus) {
        this.endStatus = endStatus;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsSadlAllowed(Byte isSadlAllowed) {
        this.isSadlAllowed = isSadlAllowed;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Assigns through the bare field name isReleaseNow, which works because the parameter is named
     * releaseNow and does not shadow it.
     */
    public void setReleaseNow(Boolean releaseNow) {
        isReleaseNow = releaseNow;
    }

    public void setReleaseStatus(Byte releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setReturnTime(Date returnTime) {
        this.returnTime = returnTime;
    }

    public void setScanStatus(Byte scanStatus) {
        this.scanStatus = scanStatus;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherId(Long teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTogetherId(Long togetherId) {
        this.togetherId = togetherId;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setWorkStatus(Byte workStatus) {
        this.workStatus = workStatus;
    }
}
