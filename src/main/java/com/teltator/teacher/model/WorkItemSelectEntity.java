/*
 * Describes one page chosen for an assignment, either a learning-package template page or a custom
 * image. Template pages carry book and page ids, and custom ones carry a resource id with isCustom
 * set. Either kind may have a remote url and a local file path. Upload state lives in isUpLoaded,
 * the upload result in data and per-key results in uploadWorkIdMap, and isViolation marks a
 * flagged page.
 */
package com.teltator.teacher.model;

import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;

import java.util.HashMap;

/**
 * <p>Title:WorkItemSelectEntity

 */

public class WorkItemSelectEntity {
    /**
     * 学习包Id
     */
    public Long bookId;
    /**
     * 学习包名
     */
    public String bookName;
    /**
     * 序号
     */
    public Integer serialNumber;
    /**
     * 显示的Url
     */
    public String url;
    /**
     * 显示的本地
     */
    public String filePath;

    /**
     * 学习包页Id
     */
    public Long templatePageId;

    /**
     * 图片的资源Id(自定义模板)
     */
    public Long resourceId;

    /**
     * 是否是自定义模板
     */
    public boolean isCustom;

    public boolean isTitle;

    /**
     * Set only by the constructor and setUpLoaded; storing data does not change it.
     */
    public boolean isUpLoaded;

    public boolean isViolation;


    /**
     * Not set by the constructor; stays null until setData is called.
     */
    public UploadFileResultDTO data;

    /**
     * Starts empty for each instance; the setter swaps the whole map.
     */
    public HashMap<Long, UploadFileResultDTO> uploadWorkIdMap = new HashMap<>();

    /**
     * Takes filePath before url, the reverse of the field order. Both are Strings, so swapping
     * them still compiles but stores the remote address as the local path. Every field except data
     * and uploadWorkIdMap is set here.
     */
    public WorkItemSelectEntity(Long bookId, String bookName, Integer serialNumber, String filePath, String url, Long templatePageId, Long resourceId, boolean isCustom, boolean isTitle, boolean isUpLoaded, boolean isViolation) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.serialNumber = serialNumber;
        this.url = url;
        this.filePath = filePath;
        this.templatePageId = templatePageId;
        this.resourceId = resourceId;
        this.isCustom = isCustom;
        this.isTitle = isTitle;
        this.isUpLoaded = isUpLoaded;
        this.isViolation = isViolation;
    }

    public boolean isViolation() {
        return isViolation;
    }

    public void setViolation(boolean violation) {
        isViolation = violation;
    }

    public UploadFileResultDTO getData() {
        return data;
    }

    public void setData(UploadFileResultDTO data) {
        this.data = data;
    }

    public HashMap<Long, UploadFileResultDTO> getUploadWorkIdMap() {
        return uploadWorkIdMap;
    }

    public void setUploadWorkIdMap(HashMap<Long, UploadFileResultDTO> uploadWorkIdMap) {
        this.uploadWorkIdMap = uploadWorkIdMap;
    }

    public boolean isUpLoaded() {
        return isUpLoaded;
    }

    public void setUpLoaded(boolean upLoaded) {
        isUpLoaded = upLoaded;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public Long getBookId() {
        return bookId;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getTemplatePageId() {
        return templatePageId;
    }

    public void setTemplatePageId(Long templatePageId) {
        this.templatePageId = templatePageId;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }
}
