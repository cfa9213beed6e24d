/*
 * Bundles a code, a new password and a user id for a password refresh request, and offers a fluent
 * Builder as well as setters. newBuilder creates a builder holding a fresh empty instance. Each
 * with method fills one field through that instance's setter and returns the builder. build hands
 * back that same instance.
 */
package com.teltator.teacher.basemodule.request;

public class RequestRefreshPassword {

    public String code;
    public String password;
    public Long userId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public static final class Builder {
        /**
         * build does not copy, so calling it twice returns the same object, and later with calls
         * still change an object that has already been returned.
         */
        public RequestRefreshPassword requestRefreshPassword;

        /**
         * Private, so builders are obtained only through newBuilder.
         */
        private Builder() {
            requestRefreshPassword = new RequestRefreshPassword();
        }

        public RequestRefreshPassword build() {
            return requestRefreshPassword;
        }

        public Builder withCode(String code) {
            requestRefreshPassword.setCode(code);
            return this;
        }

        public Builder withPassword(String password) {
            requestRefreshPassword.setPassword(password);
            return this;
        }

        public Builder withUserId(Long userId) {
            requestRefreshPassword.setUserId(userId);
            return this;
        }
    }
}
