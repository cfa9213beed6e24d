/*
 * Handles the password change response. A zero code passes the message to onPasswordChanged. Any
 * other code, and any transport error, show the message as an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.ModifyPasswordActivity;

import app.http.LoadingObserver;
import app.util.ToastHelper;

public class ModifyPasswordCallback extends LoadingObserver<Object> {

    public final ModifyPasswordActivity activity6;

    public ModifyPasswordCallback(ModifyPasswordActivity activity, Activity _activity, boolean showLoading) {
        super(_activity, showLoading);
        this.activity6 = activity;
    }

    @Override
    public void onResult(int code, String msg, Object data) {
        if (code == 0) {
            ModifyPasswordActivity.onPasswordChanged(this.activity6, msg);
        } else {
            // Unlike the other handlers, non-zero codes skip AppConfig.handleError, and the
            // activity itself is used as the toast context.
            ToastHelper.showError(this.activity6, msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showError(this.activity6, msg);
    }
}
