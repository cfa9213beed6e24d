/*
 * Gathers everything for one assignment being prepared: target classes, subject, end and publish
 * times, release and make-up flags, selected template pages, other custom pages, voice files,
 * text, and whether the text was flagged. The single constructor takes every field. Lists are
 * stored by reference, so later changes to a caller's list show up here. The accessors and the
 * public fields read and write the same state.
 */
package com.teltator.teacher.model;

import com.teltator.teacher.basemodule.dto.ClassDTO;

import java.util.Date;
import java.util.List;

/**
 * <p>Title:WorkEntity

 */

public class WorkEntity {
    //作业Id
    public Long workId;
    //班级
    public List<ClassDTO> classList;
    //学科
    public String subjectName;
    //学科id
    public Integer subjectId;
    //结束时间
    public Date endTime;
    //发布时间
    public Date publishTime;
    //是否立即发布(默认为true--立即发布)
    public Boolean isReleaseNow=true;
    //是否允许补交
    public Boolean allowMakeUp=false;
    //作业纸模板
    public List<WorkItemSelectEntity> workItems;
    //作业纸其他内容
    public List<WorkItemSelectEntity> workItemCustoms;
    //语音文件集合(可多个)
    public List<VoiceNativeBean> voiceFiles;
    //文字内容
    public String  content;
    //文字是否违规
    public boolean isTextViolation;

    /**
     * Assigns every field from its arguments, so the initial values true for isReleaseNow and
     * false for allowMakeUp are always replaced. Passing null for either leaves it null, and
     * getReleaseNow and getAllowMakeUp then return null. workItems and workItemCustoms share an
     * element type, so swapping those two arguments compiles but mixes template pages with custom
     * ones.
     */
    public WorkEntity(Long workId, List<ClassDTO> classList, String subjectName, Integer subjectId, Date endTime, Date publishTime,  Boolean isReleaseNow, Boolean allowMakeUp, List<WorkItemSelectEntity> workItems, List<WorkItemSelectEntity> workItemCustoms, List<VoiceNativeBean> voiceFiles, String content,boolean isTextViolation) {
        this.workId = workId;
        this.classList = classList;
        this.subjectName = subjectName;
        this.subjectId = subjectId;
        this.endTime = endTime;
        this.publishTime = publishTime;
        this.isReleaseNow = isReleaseNow;
        this.allowMakeUp = allowMakeUp;
        this.workItems = workItems;
        this.workItemCustoms = workItemCustoms;
        this.voiceFiles = voiceFiles;
        this.content = content;
        // isTextViolation is primitive, so unlike the Boolean flags it can never be null.
        this.isTextViolation=isTextViolation;

    }

    public boolean isTextViolation() {
        return isTextViolation;
    }

    public void setTextViolation(boolean textViolation) {
        isTextViolation = textViolation;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public List<ClassDTO> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassDTO> classList) {
        this.classList = classList;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Returns the stored Date object itself, so a caller who changes it changes this entity.
     */
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    public Boolean getReleaseNow() {
        return isReleaseNow;
    }

    public void setReleaseNow(Boolean releaseNow) {
        isReleaseNow = releaseNow;
    }

    public Boolean getAllowMakeUp() {
        return allowMakeUp;
    }

    public void setAllowMakeUp(Boolean allowMakeUp) {
        this.allowMakeUp = allowMakeUp;
    }

    public List<WorkItemSelectEntity> getWorkItems() {
        return workItems;
    }

    public void setWorkItems(List<WorkItemSelectEntity> workItems) {
        this.workItems = workItems;
    }

    public List<WorkItemSelectEntity> getWorkItemCustoms() {
        return workItemCustoms;
    }

    public void setWorkItemCustoms(List<WorkItemSelectEntity> workItemCustoms) {
        this.workItemCustoms = workItemCustoms;
    }

    /**
     * Returns the stored list itself, so adding a voice file through it changes this entity.
     */
    public List<VoiceNativeBean> getVoiceFiles() {
        return voiceFiles;
    }

    public void setVoiceFiles(List<VoiceNativeBean> voiceFiles) {
        this.voiceFiles = voiceFiles;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
