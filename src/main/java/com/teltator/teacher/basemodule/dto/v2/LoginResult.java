package com.teltator.teacher.basemodule.dto.v2;

/**
 * A v2 login's answer: the token and how long it stays valid.
 */
public class LoginResult {

    public String token;
    public Long expiresIn;

    public String getToken() {
        return token;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }
}
