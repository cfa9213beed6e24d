/*
 * Carries one work with its class, assigning teacher and assistant, messages and attachments,
 * counts and scores, timing, subject, school, grade and service, plus lists of pages, answers,
 * students and items. It is Serializable and exposes public fields whose accessors only read or
 * assign them. Lists and Dates are stored by reference. Every field is a wrapper or object type,
 * so each one starts as null.
 */
package com.teltator.teacher.basemodule.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes it, and bytes written before the change then fail with
 * InvalidClassException. A non-null list field is serialized with its elements, which must be
 * Serializable themselves, or writeObject throws NotSerializableException.
 */
public class WorkDTO implements Serializable {
    public Long id;
    public Long togetherId;
    public Long classId;
    public String className;
    public String name;
    /**
     * assignTime, commitTime, returnTime and endTime are mutable Dates that their getters return
     * as the same instance, so editing a returned Date edits this work.
     */
    public Date assignTime;
    public String assignTeacherName;
    public String assignTeacherMobile;
    /**
     * The assigning teacher and the assistant each have an id, a name and a mobile number in
     * separate fields, and setting one of these does not fill the others.
     */
    public Long assignTeacherId;
    public Long assistantId;
    public String assistantName;
    public String assistantMobile;
    public String txtMessage;
    /**
     * voiceMessages and attachments both hold ResourceDTO lists, and the list an item is placed in
     * is the only thing that separates the two here.
     */
    public List<ResourceDTO> voiceMessages; 
    /**
     * itemJson is kept as raw text and is not tied to workItems, so setting one leaves the other
     * unchanged.
     */
    public String itemJson;
    public Byte scanStatus;
    /**
     * submitNum, correctNum and totalNum are independent Integers with no checks between them. A
     * ratio such as correctNum / totalNum has to guard against null and against a total of 0,
     * which throws ArithmeticException in integer division.
     */
    public Integer submitNum;
    public Integer correctNum;
    public Integer totalNum;
    /**
     * status, type, studentWorkStatus, reviewStatus, scanStatus and workStatus are Byte codes, and
     * a null is a separate state from 0. Comparing one with == against a literal unboxes it and
     * throws NullPointerException when it is null.
     */
    public Byte status;
    public Byte type;
    public Byte studentWorkStatus;/**0:未提交，作业批改过程中1：已提交***/
    public Byte reviewStatus;/**评阅状态（0.未评阅1.已评阅）***/
    /**
     * studentAvgScore is an Integer, so an average such as 87.5 can't be stored as is;
     * studentTotalScore and workTotalScore are Floats.
     */
    public Integer studentAvgScore;
    public Float studentTotalScore;
    public Date commitTime;/**提交时间***/
    public Date returnTime; /**老师阅答返回时间**/
    public Float workTotalScore;
    public Byte workStatus;
    public Date endTime;
    /**
     * subjectId is an Integer while schoolId, gradeId and serviceId are Longs, so these ids are
     * not interchangeable without conversion.
     */
    public Integer subjectId;
    public String subject;
    public Long schoolId;
    public String schoolName;
    public Long gradeId;
    public String gradeName;
    public Long serviceId;
    public String serviceName;
    
    /**
     * 拍照批改
     */
    public List<FileDTO> studentPages;
    /**
     * studentAnswerUrls holds plain strings, while studentAnswers and studentUnmatchedAnswers hold
     * StudentWorkPageDTO objects, and the three lists are filled independently.
     */
    public List<String> studentAnswerUrls;
    public List<StudentWorkPageDTO> studentAnswers;
    public List<StudentWorkPageDTO> studentUnmatchedAnswers;
    /**
     * Each TemplatePageDTO here carries its own question and marker data in both JSON and parsed
     * form.
     */
    public List<TemplatePageDTO> templatePages;
    /**
     * 分享
     */
    public List<StudentWorkStatisticsDTO> students;
    public List<ResourceDTO> attachments;
    /**是否有智慧作业辅导替换老解析 false 没有,true 有**/
    public Boolean hasWisdomTutorial;
    /**打回原因*/
    public String rejectedReason;

    /**状态是否打回，0：正常  1：打回*/
    public Boolean rejectedStatus;

    /**不参与批改正确率统计*/
    public Boolean withOutCorrected;

    /*
     * 智能辅导
     * */
    public WorkIntegralDTO workIntegral ;
    /**
     * 智能辅导：开关
     */
    public Boolean coachingStatus;
    /**
     * 智能辅导：更新开关
     */
    public Boolean coachingUpdateStatus;

    /**
     * 是否SADL布置的作业
     */
    public Boolean sadlStatus;

    /**
     * 作业模式(列定)
     */
    public List<WorkItemDTO> workItems;

    public Long getId() {
        return id;
    }

    public Long getTogetherId() {
        return togetherId;
    }

    public Long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getName() {
        return name;
    }

    public Date getAssignTime() {
        return assignTime;
    }

    public String getAssignTeacherName() {
        return assignTeacherName;
    }

    public String getAssignTeacherMobile() {
        return assignTeacherMobile;
    }

    public Long getAssignTeacherId() {
        return assignTeacherId;
    }

    public Long getAssistantId() {
        return assistantId;
    }

    public String getAssistantName() {
        return assistantName;
    }

    public String getAssistantMobile() {
        return assistantMobile;
    }

    public String getTxtMessage() {
        return txtMessage;
    }

    public List<ResourceDTO> getVoiceMessages() {
        return voiceMessages;
    }

    public String getItemJson() {
        return itemJson;
    }

    public Byte getScanStatus() {
        return scanStatus;
    }

    public Integer getSubmitNum() {
        return submitNum;
    }

    public Integer getCorrectNum() {
        return correctNum;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getType() {
        return type;
    }

    public Byte getStudentWorkStatus() {
        return studentWorkStatus;
    }

    public Byte getReviewStatus() {
        return reviewStatus;
    }

    public Integer getStudentAvgScore() {
        return studentAvgScore;
    }

    public Float getStudentTotalScore() {
        return studentTotalScore;
    }

    public Date getCommitTime() {
        return commitTime;
    }

    public Date getReturnTime() {
        return returnTime;
    }

    public Float getWorkTotalScore() {
        return workTotalScore;
    }

    public Byte getWorkStatus() {
        return workStatus;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public String getSubject() {
        return subject;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public List<FileDTO> getStudentPages() {
        return studentPages;
    }

    public List<StudentWorkStatisticsDTO> getStudents() {
        return students;
    }

    public List<ResourceDTO> getAttachments() {
        return attachments;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTogetherId(Long togetherId) {
        this.togetherId = togetherId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAssignTime(Date assignTime) {
        this.assignTime = assignTime;
    }

    public void setAssignTeacherName(String assignTeacherName) {
        this.assignTeacherName = assignTeacherName;
    }

    public void setAssignTeacherMobile(String assignTeacherMobile) {
        this.assignTeacherMobile = assignTeacherMobile;
    }

    public void setAssignTeacherId(Long assignTeacherId) {
        this.assignTeacherId = assignTeacherId;
    }

    public void setAssistantId(Long assistantId) {
        this.assistantId = assistantId;
    }

    public void setAssistantName(String assistantName) {
        this.assistantName = assistantName;
    }

    public void setAssistantMobile(String assistantMobile) {
        this.assistantMobile = assistantMobile;
    }

    public void setTxtMessage(String txtMessage) {
        this.txtMessage = txtMessage;
    }

    public void setVoiceMessages(List<ResourceDTO> voiceMessages) {
        this.voiceMessages = voiceMessages;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public void setScanStatus(Byte scanStatus) {
        this.scanStatus = scanStatus;
    }

    public void setSubmitNum(Integer submitNum) {
        this.submitNum = submitNum;
    }

    public void setCorrectNum(Integer correctNum) {
        this.correctNum = correctNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setStudentWorkStatus(Byte studentWorkStatus) {
        this.studentWorkStatus = studentWorkStatus;
    }

    public void setReviewStatus(Byte reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setStudentAvgScore(Integer studentAvgScore) {
        this.studentAvgScore = studentAvgScore;
    }

    public void setStudentTotalScore(Float studentTotalScore) {
        this.studentTotalScore = studentTotalScore;
    }

    public void setCommitTime(Date commitTime) {
        this.commitTime = commitTime;
    }

    public void setReturnTime(Date returnTime) {
        this.returnTime = returnTime;
    }

    public void setWorkTotalScore(Float workTotalScore) {
        this.workTotalScore = workTotalScore;
    }

    public void setWorkStatus(Byte workStatus) {
        this.workStatus = workStatus;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * studentPages holds FileDTO entries, a different type from the StudentWorkPageDTO answer
     * lists.
     */
    public void setStudentPages(List<FileDTO> studentPages) {
        this.studentPages = studentPages;
    }

    /**
     * students holds StudentWorkStatisticsDTO rows, which are unrelated to the StudentsBean rows
     * in V2TeacherWorkQuestionDetail.
     */
    public void setStudents(List<StudentWorkStatisticsDTO> students) {
        this.students = students;
    }

    public void setAttachments(List<ResourceDTO> attachments) {
        this.attachments = attachments;
    }

    public List<StudentWorkPageDTO> getStudentAnswers() {
        return studentAnswers;
    }

    /**
     * Replaces the list reference; the previous list is not merged with the new one.
     */
    public void setStudentAnswers(List<StudentWorkPageDTO> studentAnswers) {
        this.studentAnswers = studentAnswers;
    }

    public List<StudentWorkPageDTO> getStudentUnmatchedAnswers() {
        return studentUnmatchedAnswers;
    }

    public void setStudentUnmatchedAnswers(List<StudentWorkPageDTO> studentUnmatchedAnswers) {
        this.studentUnmatchedAnswers = studentUnmatchedAnswers;
    }

    public List<String> getStudentAnswerUrls() {
        return studentAnswerUrls;
    }

    public void setStudentAnswerUrls(List<String> studentAnswerUrls) {
        this.studentAnswerUrls = studentAnswerUrls;
    }

    /**
     * Returns the list itself, so adding a page through the returned list changes this work.
     */
    public List<TemplatePageDTO> getTemplatePages() {
        return templatePages;
    }

    public void setTemplatePages(List<TemplatePageDTO> templatePages) {
        this.templatePages = templatePages;
    }

    public Boolean getHasWisdomTutorial() {
        return hasWisdomTutorial;
    }

    public void setHasWisdomTutorial(Boolean hasWisdomTutorial) {
        this.hasWisdomTutorial = hasWisdomTutorial;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    /**
     * May return null, so testing it directly in an if throws NullPointerException when it is
     * unset; Boolean.TRUE.equals(...) avoids that.
     */
    public Boolean getRejectedStatus() {
        return rejectedStatus;
    }

    public void setRejectedStatus(Boolean rejectedStatus) {
        this.rejectedStatus = rejectedStatus;
    }

    /**
     * withOutCorrected has the same three states: true, false or null.
     */
    public Boolean getWithOutCorrected() {
        return withOutCorrected;
    }

    public void setWithOutCorrected(Boolean withOutCorrected) {
        this.withOutCorrected = withOutCorrected;
    }

    /**
     * Returns the WorkIntegralDTO object itself, which is null until setWorkIntegral is called.
     */
    public WorkIntegralDTO getWorkIntegral() {
        return workIntegral;
    }

    public void setWorkIntegral(WorkIntegralDTO workIntegral) {
        this.workIntegral = workIntegral;
    }

    /**
     * coachingStatus and coachingUpdateStatus are separate flags, and setting one does not change
     * the other.
     */
    public Boolean getCoachingStatus() {
        return coachingStatus;
    }

    public void setCoachingStatus(Boolean coachingStatus) {
        this.coachingStatus = coachingStatus;
    }

    public Boolean getCoachingUpdateStatus() {
        return coachingUpdateStatus;
    }

    public void setCoachingUpdateStatus(Boolean coachingUpdateStatus) {
        this.coachingUpdateStatus = coachingUpdateStatus;
    }

    /**
     * sadlStatus is a Boolean like the other flags and reads null until set.
     */
    public Boolean getSadlStatus() {
        return sadlStatus;
    }

    public void setSadlStatus(Boolean sadlStatus) {
        this.sadlStatus = sadlStatus;
    }

    public List<WorkItemDTO> getWorkItems() {
        return workItems;
    }

    /**
     * Stores the given list as is, so later changes the caller makes to it show up in this work,
     * and passing null clears the items.
     */
    public void setWorkItems(List<WorkItemDTO> workItems) {
        this.workItems = workItems;
    }
}
