/*
 * Groups the pages of one work item: it inherits bookId, coverUrl, remark, serialNumber and type
 * from V2WorkItemBase and adds two separate page lists, one of template pages and one of custom
 * pages.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.List;

public class V2WorkDetailItem extends V2WorkItemBase {

    public List<V2WorkDetailImportItemTemplatePage> templatePages;

    public List<V2WorkDetailCustomItemPage> customPages;

    public List<V2WorkDetailCustomItemPage> getCustomPages() {
        return customPages;
    }

    public List<V2WorkDetailImportItemTemplatePage> getTemplatePages() {
        return templatePages;
    }

    public void setCustomPages(List<V2WorkDetailCustomItemPage> customPages) {
        this.customPages = customPages;
    }

    public void setTemplatePages(List<V2WorkDetailImportItemTemplatePage> templatePages) {
        this.templatePages = templatePages;
    }
}
