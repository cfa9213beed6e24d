/*
 * Carries the details of one assignment as plain data: id, names, release and end times, note and
 * exercise text, voice and video attachment lists, a tutorial switch and tutorial items. Every
 * field is public and also has a getter and setter that only read or assign it, so both routes
 * reach the same storage. Nothing is validated or defaulted beyond Java's own defaults: null for
 * object fields and false for the two booleans.
 */
package com.teltator.teacher.basemodule.dto;

import com.teltator.teacher.basemodule.dto.v2.V2WorkAttachment;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialWorkItem;

import java.util.Date;
import java.util.List;

/**
 * 作业的详情VO
 *
 */
public class WorkDetailVo {

    /**
     * 作业id
     */
    public Long workId;

    /**
     * 作业名称
     */
    public String workName;

    /**
     * 学科名称
     */
    public String subjectName;

    /**
     * 解锁后再看
     * 发布后是否立即解锁
     */
    public boolean isReleaseNow;


    /**
     * 发布时间
     */
    public Date releaseTime;


    /**
     * 班级名称列表
     */
    public String className;

    /**
     * 备注
     */
    public String workContent;

    /**
     * 简答练习
     */
    public String content;

    /**
     * 语音列表
     */
    public List<V2WorkAttachment> voices;

    /**
     * 视频列表
     */
    public List<V2WorkAttachment> videos;


    /**
     * 解锁后再看开关
     */
    public boolean hasWorkTutorial;

    /**
     * 辅导资源详情每个单元包含的练习题列表
     */
    public List<V2WorkTutorialWorkItem> items;

    /**
     * 提交时间
     */
    public Date endTime;

    /**
     * 获取
     *
     * @return
     */
    public Long getWorkId() {
        return workId;
    }

    /**
     * 设置
     *
     * @param workId
     */
    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    /**
     * 获取
     *
     * @return
     */
    public String getWorkName() {
        return workName;
    }

    /**
     * 设置
     *
     * @param workName
     */
    public void setWorkName(String workName) {
        this.workName = workName;
    }

    /**
     * 获取
     *
     * @return
     */
    public String getSubjectName() {
        return subjectName;
    }

    /**
     * 设置
     *
     * @param subjectName
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * 获取
     *
     * @return
     */
    public boolean isReleaseNow() {
        // The boolean field is named isReleaseNow, but the accessor pair is
        // isReleaseNow/setReleaseNow, so the JavaBeans property derived from these methods is
        // releaseNow, not isReleaseNow. Left unset, it reads false.
        return isReleaseNow;
    }

    /**
     * 设置
     *
     * @param releaseNow
     */
    public void setReleaseNow(boolean releaseNow) {
        isReleaseNow = releaseNow;
    }

    /**
     * 获取
     *
     * @return
     */
    public Date getReleaseTime() {
        return releaseTime;
    }

    /**
     * 设置
     *
     * @param releaseTime
     */
    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }


    /**
     * 获取
     *
     * @return
     */
    public String getClassNameList() {
        // The field is className, but its accessor pair is named
        // getClassNameList/setClassNameList, so bean-style property names taken from these methods
        // give classNameList. The value is a single String, not a list.
        return className;
    }

    /**
     * 设置
     *
     * @param className
     */
    public void setClassNameList(String className) {
        this.className = className;
    }

    /**
     * 获取
     *
     * @return
     */
    public String getWorkContent() {
        return workContent;
    }

    /**
     * 设置
     *
     * @param workContent
     */
    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    /**
     * 获取
     *
     * @return
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置
     *
     * @param content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 获取
     *
     * @return
     */
    public List<V2WorkAttachment> getVoices() {
        return voices;
    }

    /**
     * 设置
     *
     * @param voices
     */
    public void setVoices(List<V2WorkAttachment> voices) {
        // Stores the caller's list itself without copying it, so later changes the caller makes to
        // that list show through this object. The same holds for videos, and null is kept as
        // given.
        this.voices = voices;
    }

    /**
     * 获取
     *
     * @return
     */
    public List<V2WorkAttachment> getVideos() {
        return videos;
    }

    /**
     * 设置
     *
     * @param videos
     */
    public void setVideos(List<V2WorkAttachment> videos) {
        this.videos = videos;
    }

    /**
     * 获取
     *
     * @return
     */
    public boolean isHasWorkTutorial() {
        // The accessor pair isHasWorkTutorial/setHasWorkTutorial yields the bean property
        // hasWorkTutorial. When unset, it is false.
        return hasWorkTutorial;
    }

    /**
     * 设置
     *
     * @param hasWorkTutorial
     */
    public void setHasWorkTutorial(boolean hasWorkTutorial) {
        this.hasWorkTutorial = hasWorkTutorial;
    }

    /**
     * 获取
     *
     * @return
     */
    public List<V2WorkTutorialWorkItem> getItems() {
        return items;
    }

    /**
     * 设置
     *
     * @param items
     */
    public void setItems(List<V2WorkTutorialWorkItem> items) {
        // Like the attachment lists, items is held by reference and stays null until set.
        this.items = items;
    }

    /**
     * 获取
     *
     * @return
     */
    public Date getEndTime() {
        return endTime;
    }

    /**
     * 设置
     *
     * @param endTime
     */
    public void setEndTime(Date endTime) {
        // endTime and releaseTime are independent Date fields. Nothing here checks their order or
        // copies the Date, so changing the passed Date afterwards changes the stored value.
        this.endTime = endTime;
    }
}
