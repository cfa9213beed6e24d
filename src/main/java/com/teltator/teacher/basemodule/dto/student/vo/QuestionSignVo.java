/*
 * Question sign view that extends V2QuestionSignBase with a tutorial object, a separate flag for
 * whether one exists, the count of correct answers in this class, the student's correction record
 * and a collected flag.
 */
package com.teltator.teacher.basemodule.dto.student.vo;

import com.teltator.teacher.basemodule.dto.v2.V2QuestionSignBase;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWorkTutorial;

public class QuestionSignVo extends V2QuestionSignBase {
    /**
     * 分步讲解
     */
    public V2StudentWorkTutorial workTutorial;

    /**
     * 是否有分步讲解
     */
    public Boolean hasWorkTutorial;

    /**
     * 本班答对数
     */
    public Integer rightCountInThisClass;

    /**
     * 学生订正信息
     */
    public WorkStudentQuestionCorrectVo workStudentQuestionCorrectVo;

    /**
     * 是否收藏
     */
    public Boolean isCollected;

    /**
     * The accessors are named getCollected and setCollected, so JavaBeans-based tools see a
     * property called collected while field-based access sees isCollected.
     */
    public Boolean getCollected() {
        return isCollected;
    }

    public void setCollected(Boolean collected) {
        isCollected = collected;
    }

    public V2StudentWorkTutorial getWorkTutorial() {
        return workTutorial;
    }

    public void setWorkTutorial(V2StudentWorkTutorial workTutorial) {
        this.workTutorial = workTutorial;
    }

    /**
     * hasWorkTutorial is set on its own and is not derived from workTutorial, so callers keep the
     * two consistent themselves.
     */
    public Boolean getHasWorkTutorial() {
        return hasWorkTutorial;
    }

    public void setHasWorkTutorial(Boolean hasWorkTutorial) {
        this.hasWorkTutorial = hasWorkTutorial;
    }

    public Integer getRightCountInThisClass() {
        return rightCountInThisClass;
    }

    public void setRightCountInThisClass(Integer rightCountInThisClass) {
        this.rightCountInThisClass = rightCountInThisClass;
    }

    public WorkStudentQuestionCorrectVo getWorkStudentQuestionCorrectVo() {
        return workStudentQuestionCorrectVo;
    }

    public void setWorkStudentQuestionCorrectVo(WorkStudentQuestionCorrectVo workStudentQuestionCorrectVo) {
        this.workStudentQuestionCorrectVo = workStudentQuestionCorrectVo;
    }
}
