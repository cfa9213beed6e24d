/*
 * Handles the reply to a work record request. Code 0 passes the server message to
 * finishWithMessageOf; other codes and transport errors go to the shared error handler or a toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.WorkRecordActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

/**
 * Raw LoadingObserver, so any response body is received as Object and not used.
 */
public class WorkRecordCallback extends LoadingObserver {
    public final WorkRecordActivity activity;

    public WorkRecordCallback(WorkRecordActivity activity, Activity hostActivity, boolean loading) {
        super(hostActivity, loading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        if (code == 0) {
            // Only the message is passed on; the data argument is ignored.
            WorkRecordActivity.finishWithMessageOf(activity, message);
        } else {
            AppConfig.handleError(activity.activity, code, message);
        }
    }

    @Override
    public void onError(String error) {
        ToastHelper.showError(activity.activity, error);
    }
}
