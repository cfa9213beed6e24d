/*
 * Holds one app release record: its version code and name, the oldest version still supported, the
 * download location and file size, a release time, a change message and a forced-upgrade flag, all
 * read and written through plain accessors with no checks.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.Date;

/**
 * Every field is a boxed type, so a value the source never supplied stays null and must be checked
 * before unboxing, for example before comparing versionCode with an int.
 */
public class AppVersionDTO {

    /** app类型 */
    public Byte appType;
    /** 变更提示消息 */
    public String message;
    /** 最低支持版本code */
    public Integer minimumVersionCode;
    /** 最低支持版本名称 */
    public String minimumVersionString;
    /** 上线时间 */
    public Date releaseTime;
    /** 文件大小 */
    public Long size;
    /** 文件下载路径 */
    public String url;
    /** 修订版本号 */
    public Integer versionCode;
    /** 版本名称 */
    public String versionString;
    /** 强制更新状态 */
    public Byte forcedUpgradeStatus;

    /**
     * The meaning of each appType value is not defined in this class.
     */
    public Byte getAppType() {
        return appType;
    }

    /**
     * A null result means the status was never set; this class gives it no default.
     */
    public Byte getForcedUpgradeStatus() {
        return forcedUpgradeStatus;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMinimumVersionCode() {
        return minimumVersionCode;
    }

    public String getMinimumVersionString() {
        return minimumVersionString;
    }

    public Date getReleaseTime() {
        return releaseTime;
    }

    public Long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionString() {
        return versionString;
    }

    public void setAppType(Byte appType) {
        this.appType = appType;
    }

    public void setForcedUpgradeStatus(Byte forcedUpgradeStatus) {
        this.forcedUpgradeStatus = forcedUpgradeStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinimumVersionCode(Integer minimumVersionCode) {
        this.minimumVersionCode = minimumVersionCode;
    }

    public void setMinimumVersionString(String minimumVersionString) {
        this.minimumVersionString = minimumVersionString;
    }

    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionString(String versionString) {
        this.versionString = versionString;
    }
}
