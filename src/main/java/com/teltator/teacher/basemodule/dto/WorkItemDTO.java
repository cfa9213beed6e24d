/*
 * Describes one entry of an assignment: its serial number, resource package id, a Byte type code,
 * cover, remark, and three lists of template pages, custom pages and template page images. The
 * fields are public, and the accessors only read or assign them. Builder offers a chained way to
 * fill the same fields, and build() returns the very object it has been writing into all along.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.List;

/**
 * 作业条目
 *
 *
 */
public class WorkItemDTO {

    /**
     * 条目序号
     */
    public Integer serialNumber;

    /**
     * 资源包ID
     */
    public Long bookId;

    /**
     * 类型
     */
    public Byte type;

    /**
     * 封面
     */
    public String coverUrl;

    /**
     * 备注
     */
    public String remark;

    /**
     * 条目关联的模板页集合
     */
    public List<TemplatePageDTO> templatePages;

    /**
     * 条目自定义的页面集合
     */
    public List<ResourceDTO> customPages;

    /**
     * 模板页面图片信息
     */
    public List<TemplateImageDTO> templateImages;

    /**
     * 获取条目序号
     *
     * @return 条目序号
     */
    public Integer getSerialNumber() {
        return serialNumber;
    }

    /**
     * 设置条目序号
     *
     * @param serialNumber 条目序号
     */
    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }



    /**
     * 获取资源包ID
     *
     * @return 资源包ID
     */
    public Long getBookId() {
        return bookId;
    }

    /**
     * 设置资源包ID
     *
     * @param bookId 资源包ID
     */
    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }


    /**
     * 获取类型
     *
     * @return 类型
     */
    public Byte getType() {
        // type is a boxed Byte and is null until set. Unboxing it into a byte in that state throws
        // NullPointerException.
        return type;
    }

    /**
     * 设置类型
     *
     * @param type 类型
     */
    public void setType(Byte type) {
        this.type = type;
    }

    /**
     * 获取封面
     *
     * @return 封面
     */
    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * 设置封面
     *
     * @param coverUrl 封面
     */
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * 获取备注
     *
     * @return 备注
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 设置备注
     *
     * @param remark 备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 获取条目关联的模板页集合
     *
     * @return 条目关联的模板页集合
     */
    public List<TemplatePageDTO> getTemplatePages() {
        return templatePages;
    }

    /**
     * 设置条目关联的模板页集合
     *
     * @param templatePages 条目关联的模板页集合
     */
    public void setTemplatePages(List<TemplatePageDTO> templatePages) {
        // The list is stored as given, not copied, so the caller and this object share it. The
        // same holds for customPages and templateImages.
        this.templatePages = templatePages;
    }

    /**
     * 获取条目自定义的页面集合
     *
     * @return 条目自定义的页面集合
     */
    public List<ResourceDTO> getCustomPages() {
        return customPages;
    }

    /**
     * 设置条目自定义的页面集合
     *
     * @param customPages 条目自定义的页面集合
     */
    public void setCustomPages(List<ResourceDTO> customPages) {
        this.customPages = customPages;
    }

    /**
     * 获取模板页面图片信息
     *
     * @return 模板页面图片信息
     */
    public List<TemplateImageDTO> getTemplateImages() {
        return templateImages;
    }

    /**
     * 设置模板页面图片信息
     *
     * @param templateImages 模板页面图片信息
     */
    public void setTemplateImages(List<TemplateImageDTO> templateImages) {
        this.templateImages = templateImages;
    }

    /**
     * Returns a fresh Builder around a new, empty WorkItemDTO. Builder's constructor is private,
     * so this is the way to obtain one.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Final reference to the one object this Builder fills. Because it is public, the object
         * can be read or changed directly before build() is called.
         */
        public final WorkItemDTO instance;

        private Builder() {
            this.instance = new WorkItemDTO();
        }

        public WorkItemDTO build() {
            // Hands back the same instance rather than a copy, so a later with-call on this
            // Builder alters items already built.
            return instance;
        }

        /**
         * Each with-method delegates to the setter of the same name and returns this. Calls can
         * therefore chain in any order, and repeated calls for one field keep the last value.
         */
        public Builder withSerialNumber(Integer serialNumber) {
            this.instance.setSerialNumber(serialNumber);
            return this;
        }

        public Builder withBookId(Long bookId) {
            this.instance.setBookId(bookId);
            return this;
        }

        public Builder withType(Byte type) {
            this.instance.setType(type);
            return this;
        }

        public Builder withCoverUrl(String coverUrl) {
            this.instance.setCoverUrl(coverUrl);
            return this;
        }

        public Builder withRemark(String remark) {
            this.instance.setRemark(remark);
            return this;
        }

        public Builder withTemplatePages(List<TemplatePageDTO> templatePages) {
            this.instance.setTemplatePages(templatePages);
            return this;
        }

        public Builder withCustomPages(List<ResourceDTO> customPages) {
            this.instance.setCustomPages(customPages);
            return this;
        }

        public Builder withTemplateImages(List<TemplateImageDTO> templateImages) {
            this.instance.setTemplateImages(templateImages);
            return this;
        }
    }
}
