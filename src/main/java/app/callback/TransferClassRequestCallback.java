/*
 * Receives the result of the class transfer request. Code 0 passes the message and response body
 * to the activity's forwardNotifyClassChanged. Any other code goes to AppConfig.handleError. An
 * error string is shown directly as an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.TransferClassActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class TransferClassRequestCallback extends LoadingObserver {


    /**
     * activity
     */
    public final TransferClassActivity activity;


    public TransferClassRequestCallback(TransferClassActivity activity, Activity ctx, boolean withDialog) {
        super(ctx, withDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String message, Object resp) {
        if (code == 0) {
            TransferClassActivity.forwardNotifyClassChanged(this.activity, message, resp);
        } else {
            AppConfig.handleError(this.activity.activity, code, message);
        }
    }

    @Override
    public void onError(String resp) {
        ToastHelper.showError(this.activity.activity, resp);
    }
}
