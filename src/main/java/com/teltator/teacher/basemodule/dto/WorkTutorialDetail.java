/*
 * Wraps a single list of tutorial work items so it can be passed as one object. The no-argument
 * constructor leaves the list null, and the setter stores the given list without copying it.
 */
package com.teltator.teacher.basemodule.dto;

import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialWorkItem;

import java.util.List;

public class WorkTutorialDetail {

    /**
     * 辅导资源详情每个单元包含的练习题列表
     */
    public List<V2WorkTutorialWorkItem> items;

    public WorkTutorialDetail() {
    }

    /**
     * 获取 辅导资源详情每个单元包含的练习题列表
     */
    public List<V2WorkTutorialWorkItem> getItems() {
        return items;
    }

    /**
     * 设置 辅导资源详情每个单元包含的练习题列表
     *
     * @param items 辅导资源详情每个单元包含的练习题列表
     */
    public void setItems(List<V2WorkTutorialWorkItem> items) {
        this.items = items;
    }

}
