/*
 * Carries the correction of one submitted page: its id, a handwriting string, an optional template
 * page id, the per-question corrections and a flag controlling score calculation. The questions
 * list is held by reference, and no accessor checks or copies any value.
 */
package com.teltator.teacher.basemodule.request.teacher;

import java.util.List;

public class V2RequestTeacherWorkStudentPageCorrect {

    /**
     * Starts as true, so a request that never sets it keeps score calculation on; since it is a
     * boxed Boolean, a setter call with null leaves it null rather than true or false.
     */
    public Boolean calcScore = true; //此页是否需要计算分数
    public String handwriting; //手写文件
    public Long id; //提交作业页面Id
    public List<V2RequestTeacherWorkStudentCorrectQuestion> questions; //提交题目批改参数
    public Long templatePageId; //模板页Id 模板可空,自定义截图批改必填

    public Boolean getCalcScore() {
        return calcScore;
    }

    public String getHandwriting() {
        return handwriting;
    }

    public Long getId() {
        return id;
    }

    public List<V2RequestTeacherWorkStudentCorrectQuestion> getQuestions() {
        return questions;
    }

    public Long getTemplatePageId() {
        return templatePageId;
    }

    public void setCalcScore(Boolean calcScore) {
        this.calcScore = calcScore;
    }

    public void setHandwriting(String handwriting) {
        this.handwriting = handwriting;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setQuestions(List<V2RequestTeacherWorkStudentCorrectQuestion> questions) {
        this.questions = questions;
    }

    public void setTemplatePageId(Long templatePageId) {
        this.templatePageId = templatePageId;
    }
}
