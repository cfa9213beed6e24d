/*
 * Carries one class record: its identity, grade and school data, creator details, head counts by
 * role, price and amount, subjects and attachment list. Identity for equals and hashCode rests on
 * id alone, so two records with the same id count as the same class in sets and maps even when
 * their other fields differ. All other members are plain accessors.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.Date;
import java.util.List;

public class ClassDTO {
    /** 报名截止时间 */
    public Date enrollEndTime;
    /** 班级id */
    public Long id;
    /** 班级名称 */
    public String name;
    /** 班级状态 */
    public Byte status;
    /** 班级类型 */
    public Byte type;
    /** 创建人姓名 */
    public String creatorName;
    /** 创建人手机号 */
    public String creatorMobile;

    /** 班级码 */
    public Long classCode;
    /** 年级id */
    public Long gradeId;
    /** 年级名称 */
    public String gradeName;
    /** 创建人id */
    public Long creatorId;

    /** 学校简称 */
    public String schoolSimpleName;
    /** 学校id */
    public Long schoolId;
    /** 学校学段 */
    public Byte phase;
    /** 学校类型 */
    public Byte schoolType;
    /** 所属学校 */
    public String schoolName;
    /** 老师数量 */
    public Integer teacherCount;
    /** 学生数量 */
    public Integer studentCount;
    /** 家长数量 */
    public Integer guardianCount;
    /** 是否显示 */
    public Byte isDisPlay;
    /**
     * Held as an Integer while money below is a String; this class does no conversion between
     * them.
     */
    public Integer  amount;
    /** 价格 */
    public String money;

    /**
     * Subjects and attachments are held as the lists passed in, and stay null if never set.
     */
    public List<SubjectDTO> subjects;

    public List<TrainingClassAttachmentDTO> trainingClassAttachmentDTOList;
    /** 科目ID */
    public Integer subjectId;

    /**
     * Two ClassDTOs are equal when their ids hold the same long value; for example two separate
     * objects both with id 42 compare equal. Both ids must be non-null, since longValue is called
     * on each. Any other argument, null included, goes to Object.equals, which returns false for
     * it.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ClassDTO) {
            ClassDTO classDTO = (ClassDTO) obj;
            // Comparing long values avoids == on the Long objects, which would compare references
            // and could report two equal ids as different.
            return this.id.longValue() == classDTO.id.longValue();
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Agrees with equals: equal ids give equal Long hashes. Without an id the identity hash is
     * used, so such an object matches only itself in a hash table.
     */
    @Override
    public int hashCode() {
        return id == null ? System.identityHashCode(this) : id.hashCode();
    }

    public Integer getAmount() {
        return amount;
    }

    public Long getClassCode() {
        return classCode;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public String getCreatorMobile() {
        return creatorMobile;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Date getEnrollEndTime() {
        return enrollEndTime;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public Integer getGuardianCount() {
        return guardianCount;
    }

    /**
     * Returns the Long that equals and hashCode depend on; null before setId is called.
     */
    public Long getId() {
        return id;
    }

    public Byte getIsDisPlay() {
        return isDisPlay;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public Byte getPhase() {
        return phase;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolSimpleName() {
        return schoolSimpleName;
    }

    public Byte getSchoolType() {
        return schoolType;
    }

    public Byte getStatus() {
        return status;
    }

    public Integer getStudentCount() {
        return studentCount;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public List<SubjectDTO> getSubjects() {
        return subjects;
    }

    public Integer getTeacherCount() {
        return teacherCount;
    }

    public List<TrainingClassAttachmentDTO> getTrainingClassAttachmentDTOList() {
        return trainingClassAttachmentDTOList;
    }

    public Byte getType() {
        return type;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setClassCode(Long classCode) {
        this.classCode = classCode;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorMobile(String creatorMobile) {
        this.creatorMobile = creatorMobile;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setEnrollEndTime(Date enrollEndTime) {
        this.enrollEndTime = enrollEndTime;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setGuardianCount(Integer guardianCount) {
        this.guardianCount = guardianCount;
    }

    /**
     * Changing the id of an object already held in a HashSet or used as a HashMap key changes its
     * hash, so remove it before the change and insert it again after.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDisPlay(Byte isDisPlay) {
        this.isDisPlay = isDisPlay;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhase(Byte phase) {
        this.phase = phase;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolSimpleName(String schoolSimpleName) {
        this.schoolSimpleName = schoolSimpleName;
    }

    public void setSchoolType(Byte schoolType) {
        this.schoolType = schoolType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setStudentCount(Integer studentCount) {
        this.studentCount = studentCount;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjects(List<SubjectDTO> subjects) {
        this.subjects = subjects;
    }

    public void setTeacherCount(Integer teacherCount) {
        this.teacherCount = teacherCount;
    }

    public void setTrainingClassAttachmentDTOList(List<TrainingClassAttachmentDTO> trainingClassAttachmentDTOList) {
        this.trainingClassAttachmentDTOList = trainingClassAttachmentDTOList;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
