/*
 * Common shape of a response: a status code, a typed payload and a message.
 */
package com.teltator.teacher.basemodule.response;

public interface ResponseInterface<T> {


    Integer getCode();

    T getData();

    String getMessage();
}
