/*
 * Carries one row of a work tutorial listing: a work's id, name and release time, the class and
 * subject it belongs to, and three question counts. Every field is public and also has a getter
 * and setter, so callers may use either path, and the accessors add no checks or copies. All
 * fields are object types, so any of them may be null until set.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.io.Serializable;
import java.util.Date;

/**
 * 作业微课列表
 */
public class V2WorkTutorialList implements Serializable {

    public Long workId;

    public String workName;

    /**
     * The setter stores the given Date reference and the getter returns that same reference, so
     * changing the passed object later also changes this row.
     */
    public Date releaseTime;

    public String className;

    public Long classId;

    public Integer subjectId;

    /**
     * No code here ties the three counts together, and total is not computed from the other two.
     */
    public Integer totalQuestionNum;

    public Integer tutorialQuestionNum;

    public Integer wisdomQuestionNum;

    public Long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public Date getReleaseTime() {
        return releaseTime;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public Integer getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public Integer getTutorialQuestionNum() {
        return tutorialQuestionNum;
    }

    public Integer getWisdomQuestionNum() {
        return wisdomQuestionNum;
    }

    public Long getWorkId() {
        return workId;
    }

    public String getWorkName() {
        return workName;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public void setTotalQuestionNum(Integer totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    public void setTutorialQuestionNum(Integer tutorialQuestionNum) {
        this.tutorialQuestionNum = tutorialQuestionNum;
    }

    public void setWisdomQuestionNum(Integer wisdomQuestionNum) {
        this.wisdomQuestionNum = wisdomQuestionNum;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }
}
