/*
 * Serializable wrapper that pairs a list of student entries with a separate total count; it is
 * sent as the "work_data" Intent extra into UnSubitStudentActivity.
 */
package com.teltator.teacher.work_detail;

import java.io.Serializable;
import java.util.List;

public class UnStudentWorkVo implements Serializable {
    public List<StudentWorkDetailVo> listData;
    /**
     * Set on its own; nothing here ties it to listData.size().
     */
    public int totalSize;

    public List<StudentWorkDetailVo> getListData() {
        return listData;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setListData(List<StudentWorkDetailVo> listData) {
        this.listData = listData;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
