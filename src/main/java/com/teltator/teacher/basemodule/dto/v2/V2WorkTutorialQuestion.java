/*
 * Describes one question sign within a work together with its tutorial state: flags for whether it
 * has tutorials and which are published, plus four tutorial slots, one per kind, each of which may
 * be null. It inherits the rest of its question-sign data from V2QuestionSignBase. Getters and
 * setters only read and write the public fields.
 */
package com.teltator.teacher.basemodule.dto.v2;

public class V2WorkTutorialQuestion extends V2QuestionSignBase {

    /**
     * 作业id
     */
    public Long workId;

    /**
     * The accessors for this flag drop the is prefix (getTutorial, setTutorial), so a JavaBeans
     * property sees it as tutorial. The published flags below follow the same pattern.
     */
    public boolean isTutorial;

    /**
     * Unlike the other flags, its reader is isWisdomTutorial(), which shares the field's name. Its
     * writer is the boolean overload of setWisdomTutorial; passing a V2WorkTutorial selects the
     * other overload, which sets the wisdomTutorial object instead.
     */
    public boolean isWisdomTutorial;

    /**
     * 公布微课
     */
    public boolean isPublicTutorial;

    /**
     * 公布智能微课
     */
    public boolean isPublicWisdomTutorial;

    /**
     * 是否有微课
     */
    public boolean hasWorkTutorial;

    /**
     * 智能微课
     */
    public V2WorkTutorial wisdomTutorial;

    /**
     * 图片微课
     */
    public V2WorkTutorial imageTutorial;

    /**
     * 语音微课
     */
    public V2WorkTutorial voiceTutorial;

    /**
     * 视频微课
     */
    public V2WorkTutorial videoTutorial;

    /**
     * Nothing keeps this flag consistent with the four tutorial fields, because each one is set on
     * its own.
     */
    public boolean getHasWorkTutorial() {
        return hasWorkTutorial;
    }

    public V2WorkTutorial getImageTutorial() {
        return imageTutorial;
    }

    public boolean getPublicTutorial() {
        return isPublicTutorial;
    }

    public boolean getPublicWisdomTutorial() {
        return isPublicWisdomTutorial;
    }

    public boolean getTutorial() {
        return isTutorial;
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

    public boolean isWisdomTutorial() {
        return isWisdomTutorial;
    }

    public void setHasWorkTutorial(boolean hasWorkTutorial) {
        this.hasWorkTutorial = hasWorkTutorial;
    }

    public void setImageTutorial(V2WorkTutorial imageTutorial) {
        this.imageTutorial = imageTutorial;
    }

    public void setPublicTutorial(boolean publicTutorial) {
        isPublicTutorial = publicTutorial;
    }

    public void setPublicWisdomTutorial(boolean publicWisdomTutorial) {
        isPublicWisdomTutorial = publicWisdomTutorial;
    }

    public void setTutorial(boolean tutorial) {
        isTutorial = tutorial;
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

    public void setWisdomTutorial(boolean wisdomTutorial) {
        isWisdomTutorial = wisdomTutorial;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

}
