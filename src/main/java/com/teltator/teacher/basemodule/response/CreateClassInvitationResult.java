/*
 * Result of creating a class invitation: an id and a QR code URL, both strings, readable as public
 * fields or through getters.
 */
package com.teltator.teacher.basemodule.response;

public class CreateClassInvitationResult {

    public String id;
    public String wxQrCodeUrl;

    public String getId() {
        return id;
    }

    public String getWxQrCodeUrl() {
        return wxQrCodeUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWxQrCodeUrl(String wxQrCodeUrl) {
        this.wxQrCodeUrl = wxQrCodeUrl;
    }
}
