/*
 * Carries one issued token together with its creation time, expiry value and device label, as a
 * mutable holder with public fields and matching accessors.
 */
package com.teltator.teacher.basemodule.global;

import java.util.Date;
import java.util.StringJoiner;

public class TokenInfo {

    public String token;
    public Date createdAt;
    /**
     * No unit is given for expires, and nothing here combines it with createdAt.
     */
    public Long expires;
    public String device;

    public TokenInfo() {
    }

    public TokenInfo(String token, Date createdAt, Long expires, String device) {
        this.token = token;
        this.createdAt = createdAt;
        this.expires = expires;
        this.device = device;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDevice() {
        return device;
    }

    public Long getExpires() {
        return expires;
    }

    public String getToken() {
        return token;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setExpires(Long expires) {
        this.expires = expires;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Null fields print as null, so an empty holder renders as TokenInfo[token='null',
        // createdAt=null, expires=null, device=null].
        return new StringJoiner(", ", TokenInfo.class.getSimpleName() + "[", "]")
                .add("token='" + token + "'")
                .add("createdAt=" + createdAt)
                .add("expires=" + expires)
                .add("device=" + device)
                .toString();
    }
}
