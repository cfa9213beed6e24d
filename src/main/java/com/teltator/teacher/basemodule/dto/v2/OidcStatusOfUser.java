/*
 * Three primitive flags, one each for apple, qq and wechat, all false until set.
 */
package com.teltator.teacher.basemodule.dto.v2;

public class OidcStatusOfUser {
    public boolean apple;
    public boolean qq;
    public boolean wechat;

    /**
     * Each flag has both a get and an is accessor returning the same field, so either getter
     * convention resolves it.
     */
    public boolean getApple() {
        return apple;
    }

    public boolean getQq() {
        return qq;
    }

    public boolean getWechat() {
        return wechat;
    }

    public boolean isApple() {
        return apple;
    }

    public boolean isQq() {
        return qq;
    }

    public boolean isWechat() {
        return wechat;
    }

    public void setApple(boolean apple) {
        this.apple = apple;
    }

    public void setQq(boolean qq) {
        this.qq = qq;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }
}
