/*
 * Adds to the book metadata the schools that use the book, its template pages and its image
 * templates, as public fields with matching accessors.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.List;

/**
 * 用于试卷展示的传输对象
 */
public class TemplateBookDTO extends TemplateBookBaseDTO {

    /** 使用的学校信息 */
    public List<SchoolDTO> schools;

    /** 模板页 */
    public List<? extends TemplatePageDTO> templatePages;

    /** 图片模板列表 **/
    public List<TemplateImageDTO> templateImages;

    public List<SchoolDTO> getSchools() {
        return schools;
    }

    public List<TemplateImageDTO> getTemplateImages() {
        return templateImages;
    }

    /**
     * The wildcard type accepts a list of any TemplatePageDTO subtype. Through this type, elements
     * can be read only as TemplatePageDTO, and nothing but null can be added.
     */
    public List<? extends TemplatePageDTO> getTemplatePages() {
        return templatePages;
    }

    public void setSchools(List<SchoolDTO> schools) {
        this.schools = schools;
    }

    public void setTemplateImages(List<TemplateImageDTO> templateImages) {
        this.templateImages = templateImages;
    }

    public void setTemplatePages(List<? extends TemplatePageDTO> templatePages) {
        this.templatePages = templatePages;
    }
}
