/*
 * Carries a class name, given at construction; it has no getter or setter.
 */
package com.teltator.teacher.basemodule.request;

public class RequestReClassName{

    public String name;

    public RequestReClassName(String name) {
        this.name = name;
    }

}
