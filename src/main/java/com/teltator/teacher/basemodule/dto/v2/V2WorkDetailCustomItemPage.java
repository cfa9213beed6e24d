/*
 * A custom page in an assignment's details: every attachment field, plus the page's questions and
 * its unprocessable areas.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.List;

/**
 * 作业详情：自定义页
 */
public class V2WorkDetailCustomItemPage extends V2WorkAttachment {
    /** 题目列表 */
    public List<V2WorkQuestion> questions;

    /** 自定义图片无法处理区域 */
    public List<V2WorkUncorrectableArea> unCorrectableList;

    public List<V2WorkQuestion> getQuestions() {
        return questions;
    }

    /**
     * Uses V2WorkUncorrectableArea, whereas the violation-side custom page uses Rectangle for a
     * field of the same name, so the two lists are not interchangeable.
     */
    public List<V2WorkUncorrectableArea> getUnCorrectableList() {
        return unCorrectableList;
    }

    public void setQuestions(List<V2WorkQuestion> questions) {
        this.questions = questions;
    }

    public void setUnCorrectableList(List<V2WorkUncorrectableArea> unCorrectableList) {
        this.unCorrectableList = unCorrectableList;
    }
}
