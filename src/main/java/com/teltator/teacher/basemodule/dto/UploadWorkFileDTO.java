/*
 * Pairs a work id with one image path; the only constructor takes both, and the setters can
 * replace either one later.
 */
package com.teltator.teacher.basemodule.dto;

public class UploadWorkFileDTO {

    /**id*/
    public Long workId;
    /**图片路径*/
    public String url;

    public UploadWorkFileDTO(Long workId, String url) {
        this.workId = workId;
        this.url = url;
    }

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
