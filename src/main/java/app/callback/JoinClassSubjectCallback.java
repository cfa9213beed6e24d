/*
 * Handles the reply to a join-class request. Code 0 passes the server message to onJoinSuccess.
 * Other codes go with their message to AppConfig.handleError, and transport failures show an error
 * toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.JoinClassSubjectActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

/**
 * Raw LoadingObserver, so the response data arrives as an untyped Object and is ignored.
 */
public class JoinClassSubjectCallback extends LoadingObserver {
    public final JoinClassSubjectActivity activity;

    public JoinClassSubjectCallback(JoinClassSubjectActivity activity, Activity hostActivity, boolean loading) {
        super(hostActivity, loading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        if (code == 0) {
            JoinClassSubjectActivity.onJoinSuccess(activity, message);
        } else {
            // Uses activity.activity as the context here, not the JoinClassSubjectActivity object
            // itself.
            AppConfig.handleError(activity.activity, code, message);
        }
    }

    @Override
    public void onError(String error) {
        ToastHelper.showError(activity.activity, error);
    }
}
