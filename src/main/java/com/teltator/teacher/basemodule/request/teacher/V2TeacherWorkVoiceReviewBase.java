package com.teltator.teacher.basemodule.request.teacher;

/**
 * Base of the voice review requests of a teacher's work; the review itself is added by the
 * subclasses.
 */
public class V2TeacherWorkVoiceReviewBase {
}
