/*
 * Pairs a template book with a flag for whether it is collected. An instance is built either empty
 * or by copying selected fields from an existing TemplateBookDTO.
 */
package com.teltator.teacher.basemodule.dto;

/**
 * 模板作业 已收藏
 */
public class TemplateBookCollectionDTO extends TemplateBookDTO {

    public Boolean collectedStatus;

    public TemplateBookCollectionDTO(){

    }

    /**
     * Copies the id, name, grade, subject, cover, status and the page list reference. Schools,
     * images, creator fields, timestamps and countPage keep their null defaults. The page list is
     * shared with the source, not copied.
     */
    public TemplateBookCollectionDTO(TemplateBookDTO templateBookDTO, Boolean collectedStatus) {
        setId(templateBookDTO.getId());
        setName(templateBookDTO.getName());
        setGradeId(templateBookDTO.getGradeId());
        setGradeId(templateBookDTO.getGradeId());
        setGradeName(templateBookDTO.getGradeName());
        setSubject(templateBookDTO.getSubject());
        setCoverUrl(templateBookDTO.getCoverUrl());
        setBookStatus(templateBookDTO.getBookStatus());
        setTemplatePages(templateBookDTO.getTemplatePages());
        this.collectedStatus = collectedStatus;
    }

    public Boolean getCollectedStatus() {
        return collectedStatus;
    }

    public void setCollectedStatus(Boolean collectedStatus) {
        this.collectedStatus = collectedStatus;
    }
}
