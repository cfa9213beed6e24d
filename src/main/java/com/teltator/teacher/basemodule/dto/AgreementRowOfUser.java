package com.teltator.teacher.basemodule.dto;

import java.io.Serializable;

/**
 * One agreement page of the app: its code ("eula", "user-privacy") and the URL of its text.
 */
public class AgreementRowOfUser implements Serializable {

    public String code;
    public String url;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
