/*
 * Handles the response to a request made from the end-correct activity. Status 0 finishes back to
 * home with the server message. Any other status goes to AppConfig.handleError, and a transport
 * failure is shown as an error toast.
 */
package app.workdetail.ui;

import android.app.Activity;

import com.teltator.teacher.work_detail.WorkDetailEndCorrectActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

// RequestCallback
public class EndCorrectRequestCallback extends LoadingObserver {

    public final WorkDetailEndCorrectActivity activity;

    public EndCorrectRequestCallback(WorkDetailEndCorrectActivity activity, Activity context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int status, String message, Object data) {
        // Only status 0 counts as success. The server message is handed to finishToHome rather
        // than dropped.
        if (status == 0) {
            WorkDetailEndCorrectActivity.finishToHome(activity, message);
        } else {
            AppConfig.handleError(WorkDetailEndCorrectActivity.getHandlerContext(activity), status, message);
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showError(WorkDetailEndCorrectActivity.getVoiceContext(activity), msg);
    }
}
