/*
 * Carries the correction of one question: its id, a score ratio, a voice review string and that
 * review's duration. All four are nullable, and the accessors pass them through unchanged.
 */
package com.teltator.teacher.basemodule.request.teacher;

public class V2RequestTeacherWorkStudentCorrectQuestion {
    public Long questionId;

    /**
     * No range is enforced, so any float, including a negative value or one above 1, is stored as
     * given.
     */
    public Float scoreRatio;

    public String voiceReview;

    public Integer voiceReviewDuration;

    public Long getQuestionId() {
        return questionId;
    }

    public Float getScoreRatio() {
        return scoreRatio;
    }

    public String getVoiceReview() {
        return voiceReview;
    }

    public Integer getVoiceReviewDuration() {
        return voiceReviewDuration;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setScoreRatio(Float scoreRatio) {
        this.scoreRatio = scoreRatio;
    }

    public void setVoiceReview(String voiceReview) {
        this.voiceReview = voiceReview;
    }

    public void setVoiceReviewDuration(Integer voiceReviewDuration) {
        this.voiceReviewDuration = voiceReviewDuration;
    }

}
