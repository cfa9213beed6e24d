/*
 * Describes one recorded voice file: its local path, whether it has been uploaded, its duration,
 * the server resource id and upload results keyed by a Long id.
 */
package com.teltator.teacher.model;

import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;

import java.util.HashMap;

/**
 * <p>Title:VoiceNativeBean

 */

public class VoiceNativeBean {
    /**
     * 文件的本地地址
     */
    public String filePath;
    /*
    是否上传
     */
    public boolean isUpLoaded;
    /*
        语音时长
     */
    public int  duration;

    /**
     * Starts at 0 with the no-argument constructor. The four-argument constructor replaces it with
     * whatever is passed, null included.
     */
    public  Long resourceId=0l;
    /**
     * Starts empty for every instance. setUploadWorkIdMap replaces the map reference rather than
     * merging entries.
     */
    public HashMap<Long, UploadFileResultDTO> uploadWorkIdMap = new HashMap<>();


    public VoiceNativeBean() {
    }

    public VoiceNativeBean(String filePath, boolean isUpLoaded, int duration,Long resourceId) {
        this.filePath = filePath;
        this.isUpLoaded = isUpLoaded;
        this.duration = duration;
        this.resourceId = resourceId;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public HashMap<Long, UploadFileResultDTO> getUploadWorkIdMap() {
        return uploadWorkIdMap;
    }

    public void setUploadWorkIdMap(HashMap<Long, UploadFileResultDTO> uploadWorkIdMap) {
        this.uploadWorkIdMap = uploadWorkIdMap;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isUpLoaded() {
        return isUpLoaded;
    }

    public void setUpLoaded(boolean upLoaded) {
        isUpLoaded = upLoaded;
    }
}
