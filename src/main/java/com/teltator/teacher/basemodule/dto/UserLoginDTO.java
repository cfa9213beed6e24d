/*
 * Bundles a TokenInfo with a UserDTO, and the only constructor takes both. This TokenInfo is
 * separate from the String token inside UserDTO, and nothing here keeps the two alike.
 */
package com.teltator.teacher.basemodule.dto;

import com.teltator.teacher.basemodule.global.TokenInfo;

public class UserLoginDTO {
    public TokenInfo token;
    public UserDTO userInfo;

    public UserLoginDTO(TokenInfo tokenInfo, UserDTO userDTO) {
        this.token = tokenInfo;
        this.userInfo = userDTO;
    }

    public TokenInfo getToken() {
        return token;
    }

    public void setToken(TokenInfo token) {
        this.token = token;
    }

    public UserDTO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserDTO userInfo) {
        this.userInfo = userInfo;
    }
}
