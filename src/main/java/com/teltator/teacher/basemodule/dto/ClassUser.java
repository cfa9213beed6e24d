/*
 * Describes one person's membership in a class: the class and user ids, account details, names,
 * join and creator status, an avatar path and the subjects linked to the member. Only plain
 * accessors are present, with no equals or hashCode, so two instances compare by reference.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.List;

public class ClassUser {
    /** 班级id */
    public Long classId;
    /** 班级内用户id */
    public Long id;
    /** 用户账号 */
    public String account;
    /** 用户手机号码 */
    public String mobile;
    /** 用户名 */
    public String userName;
    /** 用户真实姓名 */
    public String userRealName;
    /** 在该班级内备注姓名 */
    public String classNickName;
    /** 用户id */
    public Long userId;
    /** 加入状态 */
    public Byte joinStatus;
    /** 是否创建人 */
    public Boolean creatorStatus;
    /** 头像地址路径 */
    public String avatarUrl;
    /** 科目名 */
    public String subject;
    /** 科目名列表 */
    public List<String> subjects;

    public String getAccount() {
        return account;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Long getClassId() {
        return classId;
    }

    /**
     * The in-class remark name is kept apart from userName and userRealName; choosing which one to
     * show is left to callers.
     */
    public String getClassNickName() {
        return classNickName;
    }

    /**
     * Returns a Boolean that may be null; unboxing it into a boolean without a check throws
     * NullPointerException.
     */
    public Boolean getCreatorStatus() {
        return creatorStatus;
    }

    /**
     * This id is separate from getUserId: one identifies the membership inside the class, the
     * other the user.
     */
    public Long getId() {
        return id;
    }

    public Byte getJoinStatus() {
        return joinStatus;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The single subject name and the list from getSubjects are stored separately; this class does
     * not keep them in step.
     */
    public String getSubject() {
        return subject;
    }

    public List<String> getSubjects() {
        return subjects;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setClassNickName(String classNickName) {
        this.classNickName = classNickName;
    }

    public void setCreatorStatus(Boolean creatorStatus) {
        this.creatorStatus = creatorStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJoinStatus(Byte joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjects(List<String> subjects) {
        this.subjects = subjects;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }
}
