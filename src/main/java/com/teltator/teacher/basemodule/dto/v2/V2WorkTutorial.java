/*
 * Describes one tutorial resource tied to a work: its name, url, media duration and type codes,
 * the book, page and question it belongs to with a page image and rectangular areas, status and
 * scan counters, timestamps, a public flag and creator details. It implements Serializable and
 * exposes public fields with getter and setter pairs that only read or assign them.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class V2WorkTutorial implements Serializable {

    public Long id;
    public String name;
    public String url;
    public Long bookId;
    public Long questionId;
    public Long pageId;
    public String pageImageUrl;
    /**
     * Keeps the list reference passed to the setter, so the caller and this object share one list.
     */
    public List<V2RectangularArea> questionImageAreas;
    public Long workId;
    public Integer mediaDuration;
    public Byte type;
    public Byte sourceType;
    /**
     * forWorkId is a separate Long from workId, so a tutorial can carry two work ids at once; this
     * class does not relate them.
     */
    public Long forWorkId;
    /**
     * isPick, status and scanStatus are Byte codes whose values are not defined here; each is null
     * until set.
     */
    public Byte isPick;
    public Byte status;

    public Byte scanStatus;
    /**
     * A Byte holds -128 to 127, so scanRequestCount can represent counts only up to 127; a larger
     * count would have to be narrowed before the setter is called.
     */
    public Byte scanRequestCount; // 扫码次数
    /**
     * createdAt and updatedAt are mutable Date objects that their getters return without copying.
     */
    public Date createdAt;
    public Date updatedAt;
    public Boolean isPublic;
    public Long creatorId;
    public String creatorName;
    public String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Long getBookId() {
        return bookId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getForWorkId() {
        return forWorkId;
    }

    public Long getId() {
        return id;
    }

    public Byte getIsPick() {
        return isPick;
    }

    public Integer getMediaDuration() {
        return mediaDuration;
    }

    public String getName() {
        return name;
    }

    public Long getPageId() {
        return pageId;
    }

    public String getPageImageUrl() {
        return pageImageUrl;
    }

    /**
     * The accessor pair for isPublic is named getPublic and setPublic, so JavaBeans introspection
     * reports the property as public, not isPublic, while the field itself keeps the name
     * isPublic.
     */
    public Boolean getPublic() {
        return isPublic;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public List<V2RectangularArea> getQuestionImageAreas() {
        return questionImageAreas;
    }

    public Byte getScanRequestCount() {
        return scanRequestCount;
    }

    public Byte getScanStatus() {
        return scanStatus;
    }

    public Byte getSourceType() {
        return sourceType;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getType() {
        return type;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setForWorkId(Long forWorkId) {
        this.forWorkId = forWorkId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsPick(Byte isPick) {
        this.isPick = isPick;
    }

    public void setMediaDuration(Integer mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageId(Long pageId) {
        this.pageId = pageId;
    }

    public void setPageImageUrl(String pageImageUrl) {
        this.pageImageUrl = pageImageUrl;
    }

    public void setPublic(Boolean aPublic) {
        isPublic = aPublic;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionImageAreas(List<V2RectangularArea> questionImageAreas) {
        this.questionImageAreas = questionImageAreas;
    }

    public void setScanRequestCount(Byte scanRequestCount) {
        this.scanRequestCount = scanRequestCount;
    }

    public void setScanStatus(Byte scanStatus) {
        this.scanStatus = scanStatus;
    }

    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
