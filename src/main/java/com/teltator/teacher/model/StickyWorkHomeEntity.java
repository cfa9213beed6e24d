/*
 * Wraps one list row for the work home screen: an item type chosen by the caller, the teacher work
 * shown in the row and the classes it belongs to. The constructor sets those three. schoolType is
 * not set by the constructor and stays null until setSchoolType is called. Fields are public, so
 * the accessors and direct writes change the same state.
 */
package com.teltator.teacher.model;

import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;

import java.util.List;

/**
 * <p>Title:StickyWorkHomeEntity

 */

public class StickyWorkHomeEntity {
    public int itemType;
    public V2TeacherWork work;
    public List<TeacherClassDTO> classes;
    public Byte schoolType;

    public StickyWorkHomeEntity(int itemType, V2TeacherWork work, List<TeacherClassDTO> classes) {
        this.itemType = itemType;
        this.work = work;
        this.classes = classes;
    }

    public Byte getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(Byte schoolType) {
        this.schoolType = schoolType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public V2TeacherWork getWork() {
        return work;
    }

    public void setWork(V2TeacherWork work) {
        this.work = work;
    }

    public List<TeacherClassDTO> getClasses() {
        return classes;
    }

    public void setClasses(List<TeacherClassDTO> classes) {
        this.classes = classes;
    }
}
