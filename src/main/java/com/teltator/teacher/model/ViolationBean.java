/*
 * Overall check result plus the per-item results for linked works, text and images.
 */
package com.teltator.teacher.model;

import java.util.List;

/**
 * <p>Title:ViolationBean

 */

public class ViolationBean {
    public boolean pass;
    public List<ViolationSubBean> jobAndWorks;
    public List<ViolationSubBean> textResults;
    public List<ViolationSubBean> imageResults;
}
