/*
 * One student's submission for a work: ids and name, a Byte correction status, answer pages, a
 * list of processed urls, template pages, a second page list named unmatchedPages, a score,
 * assistant correction and rejection state, and commit and end times. It carries no logic;
 * V2StudentWorkPage entries are grouped into pages and unmatchedPages, and each page keeps its own
 * ids and status.
 */
package com.teltator.teacher.basemodule.dto.v2;

import com.teltator.teacher.basemodule.dto.TemplatePageDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class V2StudentWork implements Serializable {
    public Long id;

    public String studentName;

    public Long studentId;

    public Long workId;

    public Byte correctStatus;

    /**
     * pages and unmatchedPages hold the same page type in two separate lists; nothing here checks
     * that a page appears in only one, so moving a page between them is up to the caller.
     */
    public List<V2StudentWorkPage> pages;

    /**
     * Here processedUrl is a list of Strings, while V2StudentWorkPage has a single processedUrl
     * String per page; no code here links the two.
     */
    public List<String> processedUrl;

    /**
     * A primitive boolean, so it is false by default and never null; its accessors isFinishCorrect
     * and setFinishCorrect give it the bean property name finishCorrect.
     */
    public boolean isFinishCorrect;

    public List<TemplatePageDTO> templatePages;

    public List<V2StudentWorkPage> unmatchedPages;

    public Boolean sadl;

    public Float workScore;

    /**
     * assistantCorrectStatus is a Boolean whereas correctStatus is a Byte code, so the two are
     * checked differently.
     */
    public Boolean assistantCorrectStatus;

    /**
     * rejectedStatus and rejectedReason are separate; setting one does not set or clear the other.
     */
    public Boolean rejectedStatus;

    public String rejectedReason;

    /**
     * commitTime and endTime are mutable Date references stored as given, with no check that one
     * precedes the other.
     */
    public Date commitTime;

    public Date endTime;

    public Boolean needCommitWork;

    public Boolean getSadl() {
        return sadl;
    }

    public void setSadl(Boolean sadl) {
        this.sadl = sadl;
    }

    public List<String> getProcessedUrl() {
        return processedUrl;
    }

    public List<V2StudentWorkPage> getUnmatchedPages() {
        return unmatchedPages;
    }

    public void setUnmatchedPages(List<V2StudentWorkPage> unmatchedPages) {
        this.unmatchedPages = unmatchedPages;
    }

    public void setProcessedUrl(List<String> processedUrl) {
        this.processedUrl = processedUrl;
    }

    public List<TemplatePageDTO> getTemplatePages() {
        return templatePages;
    }

    public void setTemplatePages(List<TemplatePageDTO> templatePages) {
        this.templatePages = templatePages;
    }

    public boolean isFinishCorrect() {
        return isFinishCorrect;
    }

    public void setFinishCorrect(boolean finishCorrect) {
        isFinishCorrect = finishCorrect;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public Byte getCorrectStatus() {
        return correctStatus;
    }

    public void setCorrectStatus(Byte correctStatus) {
        this.correctStatus = correctStatus;
    }

    public List<V2StudentWorkPage> getPages() {
        return pages;
    }

    public void setPages(List<V2StudentWorkPage> pages) {
        this.pages = pages;
    }

    public Float getWorkScore() {
        return workScore;
    }

    public void setWorkScore(Float workScore) {
        this.workScore = workScore;
    }

    public Boolean getAssistantCorrectStatus() {
        return assistantCorrectStatus;
    }

    public void setAssistantCorrectStatus(Boolean assistantCorrectStatus) {
        this.assistantCorrectStatus = assistantCorrectStatus;
    }

    public Boolean getRejectedStatus() {
        return rejectedStatus;
    }

    public void setRejectedStatus(Boolean rejectedStatus) {
        this.rejectedStatus = rejectedStatus;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public Date getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(Date commitTime) {
        this.commitTime = commitTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Boolean getNeedCommitWork() {
        return needCommitWork;
    }

    public void setNeedCommitWork(Boolean needCommitWork) {
        this.needCommitWork = needCommitWork;
    }
}
