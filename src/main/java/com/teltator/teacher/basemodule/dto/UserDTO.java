/*
 * Holds a teacher's account and profile data as public fields with plain accessors: login details
 * such as account, password and token, role sets, register time and status codes. The accessors do
 * no validation or copying.
 */
package com.teltator.teacher.basemodule.dto;

import com.teltator.teacher.basemodule.dto.v2.OidcStatusOfUser;

import java.util.Date;
import java.util.Set;

/**
 * 教师bean
 */
public class UserDTO {
    public Long id;
    public String avatarUrl;
    public String nickName;
    public String name;
    public String mobile;
    /**
     * roles and typeOfTeacher are sets of byte codes, so a repeated code is stored once and order
     * is not part of the value.
     */
    public Set<Byte> roles;
    public Set<Byte> typeOfTeacher;
    public String account;
    public String password;
    /**
     * A mutable Date that the getter returns as this same instance, so changing it through the
     * returned reference changes this object.
     */
    public Date registerTime;
    public Byte status;
    public Byte userType;
    public String token;
    /**
     * passwordStatus may be null, a third state besides true and false; using it directly in a
     * condition unboxes it and throws NullPointerException when it is null.
     */
    public Boolean passwordStatus;
    //用户是否需要修改姓名
    
    public boolean rename;
    /**
     * Holds an OidcStatusOfUser object and stays null until set.
     */
    public OidcStatusOfUser oidcStatus;

    /**
     * registerId is a primitive long, so it reads 0 when never set and can't be null, unlike the
     * Long id.
     */
    public long registerId;

    public OidcStatusOfUser getOidcStatus() {
        return oidcStatus;
    }

    public void setOidcStatus(OidcStatusOfUser oidcStatus) {
        this.oidcStatus = oidcStatus;
    }

    /**
     * Returns false until setRename(true) is called, because the field is a primitive boolean.
     */
    public boolean isRename() {
        return rename;
    }

    public void setRename(boolean rename) {
        this.rename = rename;
    }

    public void setPasswordStatus(Boolean passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

    public Boolean getPasswordStatus() {
        return passwordStatus;
    }

    public Long getId() {
        return id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public Set<Byte> getRoles() {
        return roles;
    }

    public Set<Byte> getTypeOfTeacher() {
        return typeOfTeacher;
    }

    public Byte getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoles(Set<Byte> roles) {
        this.roles = roles;
    }

    public void setTypeOfTeacher(Set<Byte> typeOfTeacher) {
        this.typeOfTeacher = typeOfTeacher;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Date getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(Date registerTime) {
        this.registerTime = registerTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getUserType() {
        return userType;
    }

    public void setUserType(Byte userType) {
        this.userType = userType;
    }

    public long getRegisterId() {
        return registerId;
    }

    public void setRegisterId(long registerId) {
        this.registerId = registerId;
    }
}
