/*
 * Wraps one list row for the work situations screen: a caller-chosen item type, a work record and
 * its classes, all set by the constructor. It carries no school type. The public fields and the
 * accessors share the same state, and the class list is kept by reference, not copied.
 */
package com.teltator.teacher.model;

import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.dto.WorkDTO;

import java.util.List;

/**
 * <p>Title:StickyWorkSituationsEntity

 */

public class StickyWorkSituationsEntity {
    public int itemType;
    public WorkDTO work;
    public List<TeacherClassDTO> classes;

    public StickyWorkSituationsEntity(int itemType, WorkDTO work, List<TeacherClassDTO> classes) {
        this.itemType = itemType;
        this.work = work;
        this.classes = classes;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public WorkDTO getWork() {
        return work;
    }

    public void setWork(WorkDTO work) {
        this.work = work;
    }

    public List<TeacherClassDTO> getClasses() {
        return classes;
    }

    public void setClasses(List<TeacherClassDTO> classes) {
        this.classes = classes;
    }
}
