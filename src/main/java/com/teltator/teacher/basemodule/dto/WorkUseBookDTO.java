/*
 * Extends TemplateBookBaseDTO with a remark and a list of work-use template pages. Both fields are
 * public, start null and are assigned exactly as given.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.List;

public class WorkUseBookDTO extends TemplateBookBaseDTO {

    public String remark;

    public List<WorkUseTemplatePageDTO> templatePages;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<WorkUseTemplatePageDTO> getTemplatePages() {
        return templatePages;
    }

    public void setTemplatePages(List<WorkUseTemplatePageDTO> templatePages) {
        this.templatePages = templatePages;
    }
}
