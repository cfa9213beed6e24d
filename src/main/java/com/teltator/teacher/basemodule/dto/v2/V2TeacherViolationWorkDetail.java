/*
 * Extends the shared assignment fields of V2WorkBase with what a violation review needs. That
 * covers the items, a text scan status kept apart from the inherited scanStatus, the voice and
 * video resource lists, and the scan job id. The items appear twice: as objects in items and as
 * text in itemJson.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.List;

/**
 * 教师端作业违规详情
 */
public class V2TeacherViolationWorkDetail extends V2WorkBase {

    /** 作业项 */
    public List<V2TeacherViolationWorkItem> items;

    /** 文本扫描状态 */
    public Byte txtScanStatus;

    /** 录音列表 */
    public List<V2TeacherViolationWorkCustomInfo> voices;

    /** 视频列表 */
    public List<V2TeacherViolationWorkCustomInfo> videos;

    /** 扫描任务ID */
    public Long scanJobId;

    /** items JSON String */
    public String itemJson;

    /**
     * itemJson and items are set independently, and nothing in this class keeps one in step with
     * the other, so code that changes one must update the other itself.
     */
    public String getItemJson() {
        return itemJson;
    }

    public List<V2TeacherViolationWorkItem> getItems() {
        return items;
    }

    public Long getScanJobId() {
        return scanJobId;
    }

    public Byte getTxtScanStatus() {
        return txtScanStatus;
    }

    public List<V2TeacherViolationWorkCustomInfo> getVideos() {
        return videos;
    }

    public List<V2TeacherViolationWorkCustomInfo> getVoices() {
        return voices;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public void setItems(List<V2TeacherViolationWorkItem> items) {
        this.items = items;
    }

    public void setScanJobId(Long scanJobId) {
        this.scanJobId = scanJobId;
    }

    public void setTxtScanStatus(Byte txtScanStatus) {
        this.txtScanStatus = txtScanStatus;
    }

    public void setVideos(List<V2TeacherViolationWorkCustomInfo> videos) {
        this.videos = videos;
    }

    public void setVoices(List<V2TeacherViolationWorkCustomInfo> voices) {
        this.voices = voices;
    }
}
