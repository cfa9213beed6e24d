/*
 * Handles a response for WorkSubmitStatisticsActivity. A zero code calls notifyWorkFinished with
 * the server message. Any other code goes to AppConfig.handleError, and a transport error runs the
 * base onError before showing an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.WorkSubmitStatisticsActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class WorkSubmitRefreshCallback extends LoadingObserver<Object> {

    public final WorkSubmitStatisticsActivity activity15;

    public WorkSubmitRefreshCallback(WorkSubmitStatisticsActivity activity, Activity _activity, boolean showLoading) {
        super(_activity, showLoading);
        this.activity15 = activity;
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        if (code == 0) {
            // The returned data object is not used; only the message is passed on.
            WorkSubmitStatisticsActivity.notifyWorkFinished(this.activity15, msg);
        } else {
            AppConfig.handleError(this.activity15.activity, Integer.valueOf(code), msg);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        ToastHelper.showError(this.activity15.activity, msg);
    }
}
