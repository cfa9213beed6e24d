/*
 * Observes the subject list request for the book feedback screen. Code 0 passes the message and
 * subject list to setSubjectsFromList. Other codes go to AppConfig.handleError with the activity
 * from getSubjectActivity, which decides the handling.
 */
package app.feedback;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.SubjectDTO;
import com.teltator.teacher.feed_back.FeedbackBookActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class SubjectCallback extends LoadingObserver<List<SubjectDTO>> {

    private final FeedbackBookActivity activity;

    public SubjectCallback(FeedbackBookActivity activity, Activity ownerActivity, boolean hasCancel) {
        super(ownerActivity, hasCancel);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, List<SubjectDTO> data) {
        if (code == 0) {
            FeedbackBookActivity.setSubjectsFromList(activity, msg, data);
        } else {
            AppConfig.handleError(FeedbackBookActivity.getSubjectActivity(activity), code, msg);
        }
    }

    /**
     * A transport failure shows the error text as a toast without calling super.onError.
     */
    @Override
    public void onError(String err) {
        ToastHelper.showError(FeedbackBookActivity.getSubjectToastActivity(activity), err);
    }
}
