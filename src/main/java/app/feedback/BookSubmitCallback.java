/*
 * Observes the book feedback submit request, passing the owner activity and cancel flag to
 * LoadingObserver. Every outcome dismisses the save progress HUD first, so the HUD never outlives
 * the request.
 */
package app.feedback;

import android.app.Activity;

import com.teltator.teacher.feed_back.FeedbackBookActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class BookSubmitCallback extends LoadingObserver {

    private final FeedbackBookActivity activity;

    public BookSubmitCallback(FeedbackBookActivity activity, Activity activity1, boolean hasCancel) {
        super(activity1, hasCancel);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object data) {
        FeedbackBookActivity.getSaveProgressHud(activity).dismiss();
        // Code 0 passes the server message to showErrorAndFinish. Any other code goes to the
        // shared AppConfig error handler with that code and message.
        if (code == 0) {
            FeedbackBookActivity.showErrorAndFinish(activity, msg);
        } else {
            AppConfig.handleError(FeedbackBookActivity.getSubmitActivity(activity), code, msg);
        }
    }

    /**
     * A transport failure shows the error text as a toast without calling super.onError.
     */
    @Override
    public void onError(String err) {
        FeedbackBookActivity.getSaveProgressHud(activity).dismiss();
        ToastHelper.showError(FeedbackBookActivity.getSubmitToastActivity(activity), err);
    }
}
