/*
 * Holds one numbered page for an assignment: an id, a serial number and an image address. Each is
 * exposed as a public field and through plain getters and setters.
 */
package com.teltator.teacher.basemodule.dto;

public class WorkStudentPageDTO {

    public Long id;

    /**序号**/
    public Integer serialNumber;

    /**原题图图片地址**/
    public String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
