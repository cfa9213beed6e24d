/*
 * A template book DTO that adds a list of tutorial template pages to the fields of
 * TemplateBookBaseDTO; the list is null until set.
 */
package com.teltator.teacher.basemodule.dto.v2;

import com.teltator.teacher.basemodule.dto.TemplateBookBaseDTO;

import java.util.List;

public class V2WorkTutorialTemplateBook extends TemplateBookBaseDTO {

    public List<V2WorkTutorialTemplatePage> templatePages;

    public List<V2WorkTutorialTemplatePage> getTemplatePages() {
        return templatePages;
    }

    public void setTemplatePages(List<V2WorkTutorialTemplatePage> templatePages) {
        this.templatePages = templatePages;
    }
}
