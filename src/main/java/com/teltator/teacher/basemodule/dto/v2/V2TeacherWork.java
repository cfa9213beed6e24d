/*
 * Extends V2WorkBase with the figures a teacher's assignment list shows. These are a status code,
 * completion text, submission and correction counts, an average score, list layout flags, template
 * pages and the viewer's role flags. Several fields are primitives, so when never set they read as
 * 0, 0.0 or false rather than null, while the counts are boxed and stay null.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.List;

public class V2TeacherWork extends V2WorkBase {
    /** 作业状态 */
    public int currentWorkStatus;

    /** 完成度 */
    public String itemDetail;

    /** 提交数目 */
    public Integer submitNum;

    /** 批改情况：未批改 */
    public Integer unCorrectedNum;

    /** 批改情况：已批改 */
    public Integer correctedNum;

    /** 总数 */
    public Integer totalNum;

    /** 作业平均分 */
    public float avgScore;

    /** 是否待批改作业 */
    public boolean toCorrectWork;

    /**
     * isTimeGroupHeader and isLast are public fields whose accessors are
     * isTimeGroupHeader()/setTimeGroupHeader and isLast()/setLast. Bean introspection therefore
     * names the properties timeGroupHeader and last, while direct field access sees the
     * is-prefixed names.
     */
    public boolean isTimeGroupHeader;

    public boolean isLast;
    /** 模板页信息 */
    public List<V2WorkDetailImportItemTemplatePage> templatePages;

    /** 是否具备教师角色 */
    public Boolean teacherRole;

    /** 是否具备助教角色 */
    public Boolean assistantRole;

    public Boolean getAssistantRole() {
        return assistantRole;
    }

    public float getAvgScore() {
        return avgScore;
    }

    /**
     * correctedNum, unCorrectedNum, submitNum and totalNum are each set on their own. Nothing here
     * checks that the figures agree, so for example 3 corrected and 2 uncorrected can sit beside
     * any submitNum.
     */
    public Integer getCorrectedNum() {
        return correctedNum;
    }

    public int getCurrentWorkStatus() {
        return currentWorkStatus;
    }

    public String getItemDetail() {
        return itemDetail;
    }

    public Integer getSubmitNum() {
        return submitNum;
    }

    public Boolean getTeacherRole() {
        return teacherRole;
    }

    public List<V2WorkDetailImportItemTemplatePage> getTemplatePages() {
        return templatePages;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public Integer getUnCorrectedNum() {
        return unCorrectedNum;
    }

    public boolean isLast() {
        return isLast;
    }

    public boolean isTimeGroupHeader() {
        return isTimeGroupHeader;
    }

    public boolean isToCorrectWork() {
        return toCorrectWork;
    }

    public void setAssistantRole(Boolean assistantRole) {
        this.assistantRole = assistantRole;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public void setCorrectedNum(Integer correctedNum) {
        this.correctedNum = correctedNum;
    }

    public void setCurrentWorkStatus(int currentWorkStatus) {
        this.currentWorkStatus = currentWorkStatus;
    }

    public void setItemDetail(String itemDetail) {
        this.itemDetail = itemDetail;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setSubmitNum(Integer submitNum) {
        this.submitNum = submitNum;
    }

    public void setTeacherRole(Boolean teacherRole) {
        this.teacherRole = teacherRole;
    }

    public void setTemplatePages(List<V2WorkDetailImportItemTemplatePage> templatePages) {
        this.templatePages = templatePages;
    }

    public void setTimeGroupHeader(boolean timeGroupHeader) {
        isTimeGroupHeader = timeGroupHeader;
    }

    public void setToCorrectWork(boolean toCorrectWork) {
        this.toCorrectWork = toCorrectWork;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnCorrectedNum(Integer unCorrectedNum) {
        this.unCorrectedNum = unCorrectedNum;
    }
}
