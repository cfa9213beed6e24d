/*
 * Adapts a LoginResult into a single-field wrapper around TokenInfo.
 */
package com.teltator.teacher.basemodule.dto.v2;

import com.teltator.teacher.basemodule.global.TokenInfo;

import java.util.Date;

public class LoginLegacyResult {
    public TokenInfo token;

    /**
     * Copies the token, stamps createdAt with the moment of this call, converts expiresIn with
     * longValue and records the given device; a null result or a null expiresIn throws
     * NullPointerException.
     */
    public static LoginLegacyResult of(LoginResult result, String device) {
        TokenInfo dto = new TokenInfo();
        dto.setToken(result.getToken());
        dto.setCreatedAt(new Date());
        dto.setExpires(result.getExpiresIn().longValue());
        dto.setDevice(device);
        LoginLegacyResult legacyResult = new LoginLegacyResult();
        legacyResult.setToken(dto);
        return legacyResult;
    }

    public TokenInfo getToken() {
        return token;
    }

    public void setToken(TokenInfo token) {
        this.token = token;
    }
}
