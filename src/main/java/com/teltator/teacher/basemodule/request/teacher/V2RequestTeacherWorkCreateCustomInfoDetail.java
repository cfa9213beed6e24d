/*
 * One entry of the custom info details list: a URL string tied to a work id, both nullable and
 * unchecked.
 */
package com.teltator.teacher.basemodule.request.teacher;

public class V2RequestTeacherWorkCreateCustomInfoDetail {
    public String url;

    public Long workId;

    public String getUrl() {
        return url;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
