/*
 * Observes the feedback submit request. Code 0 dismisses the upload HUD, shows a fixed success
 * toast and finishes the screen. Any other code dismisses the HUD and hands the code and message
 * to the shared AppConfig error handler.
 */
package app.feedback;

import android.app.Activity;

import com.teltator.teacher.feed_back.FeedbackActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class FeedbackSubmitCallback extends LoadingObserver {

    private final FeedbackActivity activity;

    public FeedbackSubmitCallback(FeedbackActivity activity, Activity activity1, boolean hasCancel) {
        super(activity1, hasCancel);
        this.activity = activity;
    }

    /**
     * Completion, after the superclass work, clears the submitting flag and re-enables the submit
     * button so another attempt can start.
     */
    @Override
    public void onComplete() {
        super.onComplete();

        FeedbackActivity.setSubmitting(activity, false);
        activity.tvOK.setEnabled(true);
    }

    @Override
    public void onResult(int code, String msg, Object data) {
        if (code == 0) {
            FeedbackActivity.getUploadHud(activity).dismiss();
            ToastHelper.showSuccess(FeedbackActivity.getCaptureActivity(activity), "感谢反馈");
            activity.finish();
        } else {
            FeedbackActivity.getUploadHud(activity).dismiss();
            AppConfig.handleError(FeedbackActivity.getPickerActivity(activity), code, msg);
        }
    }
}
