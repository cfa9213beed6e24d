/*
 * Extends V2WorkBase with the full contents of one assignment for the teacher: its items, its
 * voice and video attachments, the viewer's role flags, and the items again as JSON text. Voices
 * and videos share the V2WorkAttachment type, which also carries its own type code.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.List;

public class V2TeacherWorkDetail extends V2WorkBase {
    /** 作业项 */
    public List<V2WorkDetailItem> items;

    /** 录音列表 */
    public List<V2WorkAttachment> voices;

    /** 视频列表 */
    public List<V2WorkAttachment> videos;

    /** 是否具备教师角色 */
    public Boolean teacherRole;

    /** 是否具备助教角色 */
    public Boolean assistantRole;

    /** items JSON String */
    public String itemJson;

    public Boolean getAssistantRole() {
        return assistantRole;
    }

    /**
     * itemJson is not derived from items. Each setter writes only its own field, so the two can
     * disagree unless the caller sets both.
     */
    public String getItemJson() {
        return itemJson;
    }

    public List<V2WorkDetailItem> getItems() {
        return items;
    }

    public Boolean getTeacherRole() {
        return teacherRole;
    }

    public List<V2WorkAttachment> getVideos() {
        return videos;
    }

    public List<V2WorkAttachment> getVoices() {
        return voices;
    }

    public void setAssistantRole(Boolean assistantRole) {
        this.assistantRole = assistantRole;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public void setItems(List<V2WorkDetailItem> items) {
        this.items = items;
    }

    public void setTeacherRole(Boolean teacherRole) {
        this.teacherRole = teacherRole;
    }

    public void setVideos(List<V2WorkAttachment> videos) {
        this.videos = videos;
    }

    public void setVoices(List<V2WorkAttachment> voices) {
        this.voices = voices;
    }
}
