/*
 * Request that pairs an id with a template page id; both are boxed and stay null until set.
 */
package com.teltator.teacher.basemodule.request.teacher;

public class V2WorkStudentPageUpdateTemplate {


    public Long id;

    public Long templatePageId;

    public Long getId() {
        return id;
    }

    public Long getTemplatePageId() {
        return templatePageId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTemplatePageId(Long templatePageId) {
        this.templatePageId = templatePageId;
    }
}
