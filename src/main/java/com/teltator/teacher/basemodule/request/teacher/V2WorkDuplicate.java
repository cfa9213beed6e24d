/*
 * Extends the work-creation request with the id of an existing work, inheriting all creation
 * fields and the fixed interface values unchanged.
 */
package com.teltator.teacher.basemodule.request.teacher;

import java.io.Serializable;

public class V2WorkDuplicate extends V2WorkCreate implements Serializable{

    public Long workId;

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
