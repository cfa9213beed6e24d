/*
 * Holds one template book's metadata for list display, without page contents. It covers the cover,
 * sharing scope, publish status, creator, grade, subject, timestamps and a page count.
 * TemplateBookDTO extends it with pages, images and schools, and TemplateBookCollectionDTO adds a
 * collected flag on top of that. Every field is a wrapper or reference type, so each reads as null
 * until set, and each accessor only reads or writes its field.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.Date;

/**
 * 题库列表展示的传输对象 不包含页信息
 */
public class TemplateBookBaseDTO {


    /** 封面地址 */
    public String coverUrl;

    /** 共享范围 */
    public Byte viewAcl;

    /** 发布状态 */
    public Byte bookStatus;

    /** 创建时间 */
    public Date createdAt;

    /** 创建者id */
    public Long creatorId;

    /** 创建者姓名 */
    public String creatorName;

    /** 创建者手机号 **/
    public String creatorMobile;

    /** 年级id */
    public Long gradeId;

    /** 年级名称 */
    public String gradeName;

    /** 唯一id */
    public Long id;

    /** 名字 */
    public String name;

    /** 科目 */
    public String subject;

    /** 科目id */
    public Integer subjectId;

    /** 修改时间 */
    public Date updatedAt;

    /** 页个数 */
    public Integer countPage;

    /**
     * Publish status and sharing scope are raw Byte codes whose values this class does not define.
     */
    public Byte getBookStatus() {
        return bookStatus;
    }

    /**
     * countPage is stored, not computed, so it is not tied to the size of any template page list
     * held by a subclass. If only one of the two is updated, they can differ.
     */
    public Integer getCountPage() {
        return countPage;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public String getCreatorMobile() {
        return creatorMobile;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * subject and subjectId are independent fields: setting one leaves the other unchanged.
     * subjectId is an Integer, while gradeId, creatorId and id are Long.
     */
    public Integer getSubjectId() {
        return subjectId;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public Byte getViewAcl() {
        return viewAcl;
    }

    public void setBookStatus(Byte bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void setCountPage(Integer countPage) {
        this.countPage = countPage;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorMobile(String creatorMobile) {
        this.creatorMobile = creatorMobile;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setViewAcl(Byte viewAcl) {
        this.viewAcl = viewAcl;
    }
}
