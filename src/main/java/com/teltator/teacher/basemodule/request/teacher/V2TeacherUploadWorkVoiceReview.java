/*
 * Adds a voice review string and its Integer duration to whatever V2TeacherWorkVoiceReviewBase
 * holds; both are nullable and pass through the accessors unchanged.
 */
package com.teltator.teacher.basemodule.request.teacher;

public class V2TeacherUploadWorkVoiceReview extends V2TeacherWorkVoiceReviewBase {
    public String voiceReview;

    public Integer voiceReviewDuration;

    public String getVoiceReview() {
        return voiceReview;
    }

    public Integer getVoiceReviewDuration() {
        return voiceReviewDuration;
    }

    public void setVoiceReview(String voiceReview) {
        this.voiceReview = voiceReview;
    }

    public void setVoiceReviewDuration(Integer voiceReviewDuration) {
        this.voiceReviewDuration = voiceReviewDuration;
    }
}
