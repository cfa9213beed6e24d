/*
 * Observes the grade list request for the book feedback screen. Code 0 passes the message and
 * grade list to setGradesFromList. Other codes go to AppConfig.handleError with the activity from
 * getGradeActivity.
 */
package app.feedback;

import android.app.Activity;

import com.teltator.teacher.feed_back.FeedbackBookActivity;
import com.teltator.teacher.model.GradeBean;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class GradeCallback extends LoadingObserver<List<GradeBean>> {

    private final FeedbackBookActivity activity;

    public GradeCallback(FeedbackBookActivity activity, Activity ownerActivity, boolean hasCancel) {
        super(ownerActivity, hasCancel);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, List<GradeBean> data) {
        if (code == 0) {
            FeedbackBookActivity.setGradesFromList(activity, msg, data);
        } else {
            AppConfig.handleError(FeedbackBookActivity.getGradeActivity(activity), code, msg);
        }
    }

    /**
     * A transport failure shows the error text as a toast without calling super.onError.
     */
    @Override
    public void onError(String err) {
        ToastHelper.showError(FeedbackBookActivity.getGradeToastActivity(activity), err);
    }
}
