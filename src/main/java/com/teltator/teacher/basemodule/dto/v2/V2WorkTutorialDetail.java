/*
 * Gathers what a tutorial work shows in detail: the work's id, name, content, release time, status
 * and end time, the teacher and class, the subject, a wisdom tutorial flag, voice and video
 * attachments, and its items both as a typed list of V2WorkTutorialWorkItem and as a raw JSON
 * string. It implements Serializable and keeps every value in a public field behind a getter and
 * setter that only read or assign it.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class V2WorkTutorialDetail implements Serializable {

    public Long workId;
    public String workName;
    public String content;
    public Date releaseTime;
    /**
     * workStatus is a Byte code whose meaning is not defined in this class.
     */
    public Byte workStatus;
    public Long teacherId;
    public String teacherName;
    public Long classId; // 讲评作业关联的班级
    public Date endTime; // 截止日期
    /**
     * itemJson is a String kept beside the items list; nothing in this class parses one into the
     * other, so code that fills one has to keep the other in step itself when both are read.
     */
    public String itemJson;

    public List<V2WorkTutorialWorkItem> items;
    public List<V2WorkAttachment> voices;
    public List<V2WorkAttachment> videos;

    public Integer subjectId; // 学科Id

    /**
     * hasWisdomTutorial is a Boolean wrapper that stays null until set, so reading it as boolean
     * without a null check throws on unboxing.
     */
    public Boolean hasWisdomTutorial;

    public Long getClassId() {
        return classId;
    }

    public String getContent() {
        return content;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Boolean getHasWisdomTutorial() {
        return hasWisdomTutorial;
    }

    public String getItemJson() {
        return itemJson;
    }

    public List<V2WorkTutorialWorkItem> getItems() {
        return items;
    }

    public Date getReleaseTime() {
        return releaseTime;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public Long getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public List<V2WorkAttachment> getVideos() {
        return videos;
    }

    public List<V2WorkAttachment> getVoices() {
        return voices;
    }

    public Long getWorkId() {
        return workId;
    }

    public String getWorkName() {
        return workName;
    }

    public Byte getWorkStatus() {
        return workStatus;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setHasWisdomTutorial(Boolean hasWisdomTutorial) {
        this.hasWisdomTutorial = hasWisdomTutorial;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public void setItems(List<V2WorkTutorialWorkItem> items) {
        this.items = items;
    }

    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public void setTeacherId(Long teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setVideos(List<V2WorkAttachment> videos) {
        this.videos = videos;
    }

    public void setVoices(List<V2WorkAttachment> voices) {
        this.voices = voices;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public void setWorkStatus(Byte workStatus) {
        this.workStatus = workStatus;
    }
}
