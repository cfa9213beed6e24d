/*
 * Gathers changes to apply to an existing work: new content, end and release times, release-now
 * and analysis flags, tutorial URLs to add and resource ids to remove. Every field is a nullable
 * reference type, and the accessors store or return values unchanged.
 */
package com.teltator.teacher.basemodule.request.teacher;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class V2RequestTeacherWorkUpdate {
    public String content;

    /**
     * Date objects are mutable and held by reference, so later changes by the caller show through.
     */
    public Date endTime;

    /**
     * The field is named isReleaseNow while its accessors are getReleaseNow and setReleaseNow, so
     * bean-based tools see a property called releaseNow.
     */
    public Boolean isReleaseNow;//是否现在释放

    public List<String> needAddUrl;//添加的资源辅导视频

    /**
     * A Set, so an id listed twice appears once, while needAddUrl is a List and keeps duplicates.
     */
    public Set<Long> needDeleteResourceId;//辅导视频Id

    public Date releaseTime;//释放时间

    public Boolean sadlAllowed;//是否开启学情分析

    public Long workId;//作业Id

    public String getContent() {
        return content;
    }

    public Date getEndTime() {
        return endTime;
    }

    public List<String> getNeedAddUrl() {
        return needAddUrl;
    }

    public Set<Long> getNeedDeleteResourceId() {
        return needDeleteResourceId;
    }

    public Boolean getReleaseNow() {
        return isReleaseNow;
    }

    public Date getReleaseTime() {
        return releaseTime;
    }

    public Boolean getSadlAllowed() {
        return sadlAllowed;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setNeedAddUrl(List<String> needAddUrl) {
        this.needAddUrl = needAddUrl;
    }

    public void setNeedDeleteResourceId(Set<Long> needDeleteResourceId) {
        this.needDeleteResourceId = needDeleteResourceId;
    }

    public void setReleaseNow(Boolean releaseNow) {
        isReleaseNow = releaseNow;
    }

    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSadlAllowed(Boolean sadlAllowed) {
        this.sadlAllowed = sadlAllowed;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
