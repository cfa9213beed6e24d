/*
 * Read-only view of everything needed to create a work, from target and subject to timing, content
 * lists and items, so creation code can accept any request type that implements it.
 */
package com.teltator.teacher.basemodule.request.teacher;

import java.util.Date;
import java.util.List;

public interface WorkCreateParams {

    Long getTogetherId();

    Integer getSubjectId();

    Boolean getIsReleaseNow();

    /**
     * Primitive byte, so every implementation must supply a value; V2WorkCreate returns 1.
     */
    byte getWorkType();

    Date getReleaseTime();

    Date getEndTime();

    Date getErrorQuestionStartTime();

    Date getErrorQuestionEndTime();

    boolean isSadlAllowed();

    Byte getScope();

    Boolean getIsTrace();

    String getContent();

    List<V2RequestTeacherWorkCreateCustomInfo> getWords();

    List<V2RequestTeacherWorkCreateCustomInfo> getVideos();

    List<V2RequestTeacherWorkCreateCustomInfo> getVoices();

    List<V2RequestTeacherWorkCreateCustomInfo> getPdfs();

    List<V2RequestTeacherWorkItem> getItems();
}
