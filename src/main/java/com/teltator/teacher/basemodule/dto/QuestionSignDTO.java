/*
 * Holds one question sign entry. It has ids linking it to a question, a work and a template page,
 * four integer size and position values, a score, urls, correcting counts, media flags and a
 * nested student record. It can nest further entries of the same type through children, forming a
 * tree. Apart from the constructor, every method only reads or writes its own field, so counts,
 * ratios and positions are stored as supplied. The class is Serializable, so Java serialization
 * also writes questionStudentDTO, questionPosition and each child, and each of these must be
 * serializable when non-null.
 */
package com.teltator.teacher.basemodule.dto;

import com.teltator.teacher.model.QuestionPosition;

import java.io.Serializable;
import java.util.List;

public class QuestionSignDTO implements Serializable{

    public Long id;
    public Long questionId;
    public Long workId;
    public Long templatePageId;
    public Byte status;
    /**
     * height, width, topPoint and leftPoint are independent boxed values with no range or
     * consistency check, and any of them may be null.
     */
    public Integer height;
    public Integer width;
    public Integer topPoint;
    public Integer leftPoint;
    public Float score;
    public String url;
    public String templatePageUrl;
    /**
     * assembleStatus is a primitive byte, while its getter returns Byte and its setter takes Byte.
     * The getter never yields null, and setAssembleStatus(null) throws NullPointerException when
     * unboxing.
     */
    public byte assembleStatus;
    /**
     * Holds a nested QuestionStudentDTO, null until set, which is not kept in step with questionId
     * or workId here.
     */
    public QuestionStudentDTO questionStudentDTO;
    public Integer serialNumber;

    //题目位置
    public QuestionPosition questionPosition;

    public Boolean coachingStatus;

    public Boolean withoutCorrect;

    //已批改数量
    public Integer correctedCount;

    /**
     * rightCount, correctedCount and rightRatio are set separately. rightRatio is not computed
     * from the two counts here, so a caller that changes a count must update the ratio too.
     */
    public Integer rightCount;

    public Double rightRatio;
    //是否有讲解视频
    public Boolean hasWorkTutorial;

    public Boolean videoStatus;
    public Boolean imageStatus;
    public Boolean voiceStatus;

    /**
     * children uses this same type, so each child can carry its own children. The list is stored
     * and returned as the same reference.
     */
    public List<QuestionSignDTO> children;

    public Byte getAssembleStatus() {
        return assembleStatus;
    }

    public List<QuestionSignDTO> getChildren() {
        return children;
    }

    public QuestionPosition getQuestionPosition() {
        return questionPosition;
    }

    public void setQuestionPosition(QuestionPosition questionPosition) {
        this.questionPosition = questionPosition;
    }

    public Boolean getCoachingStatus() {
        return coachingStatus;
    }

    public void setCoachingStatus(Boolean coachingStatus) {
        this.coachingStatus = coachingStatus;
    }

    public Integer getCorrectedCount() {
        return correctedCount;
    }

    public void setCorrectedCount(Integer correctedCount) {
        this.correctedCount = correctedCount;
    }

    public void setAssembleStatus(Byte assembleStatus) {
        this.assembleStatus = assembleStatus;
    }

    public void setChildren(List<QuestionSignDTO> children) {
        this.children = children;
    }

    public Long getId() {
        return id;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public Byte getStatus() {
        return status;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getTopPoint() {
        return topPoint;
    }

    public Integer getLeftPoint() {
        return leftPoint;
    }

    public Float getScore() {
        return score;
    }

    public String getUrl() {
        return url;
    }

    public String getTemplatePageUrl() {
        return templatePageUrl;
    }

    public Long getWorkId() {
        return workId;
    }

    public Long getTemplatePageId() {
        return templatePageId;
    }

    public Boolean getHasWorkTutorial() {
        return hasWorkTutorial;
    }

    public void setHasWorkTutorial(Boolean hasWorkTutorial) {
        this.hasWorkTutorial = hasWorkTutorial;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setTopPoint(Integer topPoint) {
        this.topPoint = topPoint;
    }

    public void setLeftPoint(Integer leftPoint) {
        this.leftPoint = leftPoint;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTemplatePageUrl(String templatePageUrl) {
        this.templatePageUrl = templatePageUrl;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public void setTemplatePageId(Long templatePageId) {
        this.templatePageId = templatePageId;
    }

    public QuestionStudentDTO getQuestionStudentDTO() {
        return questionStudentDTO;
    }

    public void setQuestionStudentDTO(QuestionStudentDTO questionStudentDTO) {
        this.questionStudentDTO = questionStudentDTO;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Integer getRightCount() {
        return rightCount;
    }

    public void setRightCount(Integer rightCount) {
        this.rightCount = rightCount;
    }

    public Double getRightRatio() {
        return rightRatio;
    }

    public void setRightRatio(Double rightRatio) {
        this.rightRatio = rightRatio;
    }

    public Boolean getWithoutCorrect() {
        return withoutCorrect;
    }

    public void setWithoutCorrect(Boolean withoutCorrect) {
        this.withoutCorrect = withoutCorrect;
    }

    public Boolean getVideoStatus() {
        return videoStatus;
    }

    public Boolean getImageStatus() {
        return imageStatus;
    }

    public Boolean getVoiceStatus() {
        return voiceStatus;
    }

    public void setVideoStatus(Boolean videoStatus) {
        this.videoStatus = videoStatus;
    }

    public void setImageStatus(Boolean imageStatus) {
        this.imageStatus = imageStatus;
    }

    public void setVoiceStatus(Boolean voiceStatus) {
        this.voiceStatus = voiceStatus;
    }

    /**
     * Starts the three media flags at false, so their getters return false rather than null on a
     * fresh object. coachingStatus, withoutCorrect and hasWorkTutorial get no such default and
     * stay null until set.
     */
    public QuestionSignDTO(){
        videoStatus = false;
        imageStatus = false;
        voiceStatus = false;
    }
}
