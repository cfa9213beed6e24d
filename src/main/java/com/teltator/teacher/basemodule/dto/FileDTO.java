/*
 * Holds a file record: its id, the student work page id it points to and its url. Each is a public
 * nullable field with a plain getter and setter.
 */
package com.teltator.teacher.basemodule.dto;

public class FileDTO {
    public Long id;
    public Long studentWorkPageId;
    public String url;

    public Long getId() {
        return id;
    }

    public Long getStudentWorkPageId() {
        return studentWorkPageId;
    }

    public String getUrl() {
        return url;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStudentWorkPageId(Long studentWorkPageId) {
        this.studentWorkPageId = studentWorkPageId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
