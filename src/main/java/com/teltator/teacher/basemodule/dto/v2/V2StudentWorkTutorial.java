/*
 * Carries the correction guidance for one question of one assignment: the work and question ids
 * plus up to four separate guidance objects, one for each source kind. It implements Serializable
 * without declaring a serialVersionUID, so the JVM computes one from the class shape, and adding
 * or removing a field stops earlier serialized copies from reading back.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.io.Serializable;

/**
 * 作业详情 -> 学生 -> 批改指导
 */
public class V2StudentWorkTutorial implements Serializable {

    /**
     * workId and questionId together say what the guidance belongs to. Both are boxed and stay
     * null until set, and because the fields are public they can be written directly, bypassing
     * the setters.
     */
    public Long workId;
    public Long questionId;

    /** 图片批改指导 */
    public V2WorkTutorial imageTutorial;
    /** 视频批改指导 */
    public V2WorkTutorial videoTutorial;
    /** 语音批改指导 */
    public V2WorkTutorial voiceTutorial;
    /** 题库题目批改指导 */
    public V2WorkTutorial wisdomTutorial;

    public V2WorkTutorial getImageTutorial() {
        return imageTutorial;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public V2WorkTutorial getVideoTutorial() {
        return videoTutorial;
    }

    public V2WorkTutorial getVoiceTutorial() {
        return voiceTutorial;
    }

    public V2WorkTutorial getWisdomTutorial() {
        return wisdomTutorial;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setImageTutorial(V2WorkTutorial imageTutorial) {
        this.imageTutorial = imageTutorial;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setVideoTutorial(V2WorkTutorial videoTutorial) {
        this.videoTutorial = videoTutorial;
    }

    public void setVoiceTutorial(V2WorkTutorial voiceTutorial) {
        this.voiceTutorial = voiceTutorial;
    }

    public void setWisdomTutorial(V2WorkTutorial wisdomTutorial) {
        this.wisdomTutorial = wisdomTutorial;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
