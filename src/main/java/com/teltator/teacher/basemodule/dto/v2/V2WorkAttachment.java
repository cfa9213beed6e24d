/*
 * Describes one file attached to an assignment, such as a voice or video. It holds the row id,
 * resource id, order, owning work, type code, source URL, scan status, playback URL, audio length
 * and file extension. V2WorkDetailCustomItemPage extends it, so custom pages reuse every field
 * here.
 */
package com.teltator.teacher.basemodule.dto.v2;

public class V2WorkAttachment {
    /**
     * Row id of this attachment, distinct from resourceId.
     */
    public Long id;

    /** 资源ID */
    public Long resourceId;

    /** 序号 */
    public Integer serialNumber;

    /** 作业ID */
    public Long workId;

    /** 类型 */
    public Byte type;

    /** 资源URL */
    public String url;

    /** 扫描状态 */
    public Byte scanStatus;

    /** 播放地址 */
    public String processedUrl;

    /** 音频时长 */
    public Long audioDuration;

    /** 文件扩展 */
    public String extension;

    /**
     * audioDuration is boxed and null when unset, and this class does not fix its unit.
     */
    public Long getAudioDuration() {
        return audioDuration;
    }

    public String getExtension() {
        return extension;
    }

    public Long getId() {
        return id;
    }

    /**
     * processedUrl is the playback address and url the source. They are separate fields, so either
     * can be null while the other is set.
     */
    public String getProcessedUrl() {
        return processedUrl;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public Byte getScanStatus() {
        return scanStatus;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public Byte getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setAudioDuration(Long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProcessedUrl(String processedUrl) {
        this.processedUrl = processedUrl;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public void setScanStatus(Byte scanStatus) {
        this.scanStatus = scanStatus;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
