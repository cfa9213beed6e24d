/*
 * A work item that extends V2WorkItemBase with two page lists: template pages of type
 * V2WorkTutorialTemplatePage and custom pages that extend V2WorkAttachment. Both lists start as
 * null and are shared by reference through the accessors.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.List;

public class V2WorkTutorialWorkItem extends V2WorkItemBase {

    /**
     * 模版页
     */
    public List<V2WorkTutorialTemplatePage> templatePages;

    /**
     * 自定义页
     */
    public List<V2WorkTutorialWorkItemCustomPage> customPages;

    public List<V2WorkTutorialWorkItemCustomPage> getCustomPages() {
        return customPages;
    }

    public List<V2WorkTutorialTemplatePage> getTemplatePages() {
        return templatePages;
    }

    public void setCustomPages(List<V2WorkTutorialWorkItemCustomPage> customPages) {
        this.customPages = customPages;
    }

    public void setTemplatePages(List<V2WorkTutorialTemplatePage> templatePages) {
        this.templatePages = templatePages;
    }
}
