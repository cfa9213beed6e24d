/*
 * Carries one avatar URL string, stored exactly as given with no format check.
 */
package com.teltator.teacher.basemodule.request;

public class RequestTeacherUserResetAvatarUrl {

    public String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
