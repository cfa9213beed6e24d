/*
 * Generic reply wrapper implementing ResponseInterface. The no-argument constructor with the
 * setters lets it be filled field by field, while the three-argument constructor builds one
 * directly. The getters return the fields unchanged, so each is null when a reply leaves it out.
 */
package com.teltator.teacher.basemodule.response;

/**
 * Envelope of every reply: the server's business code (0 is success), its message and the payload.
 */
public class ResponseMessage<T> implements ResponseInterface<T> {

    public Integer code;
    public String message;
    public T data;

    public ResponseMessage() {
    }

    public ResponseMessage(Integer code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
