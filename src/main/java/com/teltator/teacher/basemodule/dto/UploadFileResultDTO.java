/*
 * Carries the result of a file upload: id, size, content type and duration, plus either a single
 * url or a list of per-work file entries, depending on which constructor built it.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.List;

public class UploadFileResultDTO {
    public Long id;
    public String url;
    public String contentType;
    public Integer size;
    public Long duration;
    public List<UploadWorkFileDTO> urls;

    /**
     * Sets url and leaves urls null. The parameter order puts size before url, and url and
     * contentType are both Strings, so swapping those two still compiles.
     */
    public UploadFileResultDTO(Long id, Integer size, String url, String contentType, Long duration) {
        this.id = id;
        this.size = size;
        this.url = url;
        this.contentType = contentType;
        this.duration = duration;
    }

    /**
     * Sets urls and leaves url null, so a reader has to check which of the two is present.
     */
    public UploadFileResultDTO(Long id, Integer size, String contentType, Long duration,List<UploadWorkFileDTO> dto) {
        this.id = id;
        this.size = size;
        this.urls = dto;
        this.contentType = contentType;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

    public Integer getSize() {
        return size;
    }

    public Long getId() {
        return id;
    }

    public Long getDuration() {
        return duration;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public List<UploadWorkFileDTO> getUrls() {
        return urls;
    }

    public void setUrls(List<UploadWorkFileDTO> urls) {
        this.urls = urls;
    }
}
