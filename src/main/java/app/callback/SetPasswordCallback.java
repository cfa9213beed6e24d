/*
 * Network observer for a password request. It passes the server message to the activity on success
 * and shows any failure in the activity's inline error text.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.SetPasswordActivity;

import app.http.LoadingObserver;

public class SetPasswordCallback extends LoadingObserver {
    public final SetPasswordActivity setPasswordActivity;

    public SetPasswordCallback(SetPasswordActivity setPasswordActivity, Activity activity, boolean hasDialog) {
        super(activity, hasDialog);
        this.setPasswordActivity = setPasswordActivity;
    }

    @Override
    public void onResult(int errCode, String errMessage, Object data) {
        if (0 == errCode) {
            // On success the server message, not the response data, is handed to
            // handlePasswordRefreshed.
            SetPasswordActivity.handlePasswordRefreshed(setPasswordActivity, errMessage);
        } else {
            setPasswordActivity.tvErrorMessage.setText(errMessage);
        }
    }

    @Override
    public void onError(String error) {
        setPasswordActivity.tvErrorMessage.setText(error);
    }
}
