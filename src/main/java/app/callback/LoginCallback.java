/*
 * Handles the login reply. Code 0 passes the user data to handleLogin, and otherwise the message
 * goes into tvErrorMessage.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.basemodule.dto.UserLoginDTO;

import app.http.LoadingObserver;

public class LoginCallback extends LoadingObserver<UserLoginDTO> {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity, Activity hostActivity, boolean loading) {
        super(hostActivity, loading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String message, UserLoginDTO result) {
        if (code == 0) {
            LoginActivity.handleLogin(activity, result);
        } else {
            activity.tvErrorMessage.setText(message);
        }
    }

    /**
     * Transport errors are shown in the same tvErrorMessage text view as server errors, not as a
     * toast.
     */
    @Override
    public void onError(String error) {
        activity.tvErrorMessage.setText(error);
    }
}
