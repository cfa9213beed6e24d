/*
 * Collects a feedback submission: free text and contact details, app and device descriptors, a
 * network string and a list of image strings. Every field except images is a public nullable
 * String, and the accessors read or write the fields with no validation.
 * RequestFeedbackBookMissingCreate extends this class, so any field added here also appears in
 * that request.
 */
package com.teltator.teacher.basemodule.request;

import java.util.List;

public class RequestFeedbackCreate {
    public String appVersion;
    public String contactInfo;
    public String content;
    /**
     * Device details are kept as separate raw strings rather than parsed values, so no format or
     * set of allowed values is enforced here.
     */
    public String deviceBrand;
    public String deviceOs;
    public String deviceType;
    public String deviceVersionCore;
    public String deviceVersionCustom;
    /**
     * The list is held by reference: the setter stores the caller's own list and the getter
     * returns that same list, so changes made through either side are seen by both.
     */
    public List<String> images;
    public String net;

    public String getAppVersion() {
        return appVersion;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public String getContent() {
        return content;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceVersionCore() {
        return deviceVersionCore;
    }

    public String getDeviceVersionCustom() {
        return deviceVersionCustom;
    }

    public List<String> getImages() {
        return images;
    }

    public String getNet() {
        return net;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVersionCore(String deviceVersionCore) {
        this.deviceVersionCore = deviceVersionCore;
    }

    public void setDeviceVersionCustom(String deviceVersionCustom) {
        this.deviceVersionCustom = deviceVersionCustom;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setNet(String net) {
        this.net = net;
    }
}
