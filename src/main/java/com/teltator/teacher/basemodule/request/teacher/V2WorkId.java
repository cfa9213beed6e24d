/*
 * Request body holding just the id of one work, through a public field or its accessors.
 */
package com.teltator.teacher.basemodule.request.teacher;

public class V2WorkId {

    public Long workId;

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
