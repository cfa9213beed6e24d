/*
 * One checked item: its work, job and item ids, its type, its content or resource URL, and its
 * pass flag.
 */
package com.teltator.teacher.model;

/**
 * <p>Title:ViolationSubBean

 */

public class ViolationSubBean {
    public long workId;
    public long jobId;
    public long refItemId;
    public boolean pass;
    public int refItemType;
    public String content;
    public String resourceUrl;
}
