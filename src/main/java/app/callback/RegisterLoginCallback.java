/*
 * Handles the reply to checking the SMS code during registration. On code zero, it passes the
 * mobile, password and verify code captured at construction to onSmsCodeVerified. Otherwise the
 * server message, or the transport error, is written into the screen's error label instead of a
 * toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.RegisterActivity;

import app.http.LoadingObserver;

public class RegisterLoginCallback extends LoadingObserver<String> {
    public final RegisterActivity registerActivity;

    /**
     * These values are held here so the success path can pass them on.
     */
    public final String mobile;
    public final String password;
    public final String verifyCode;

    public RegisterLoginCallback(RegisterActivity registerActivity, Activity activity, boolean showProgress,
            String mobile, String password, String verifyCode) {
        super(activity, showProgress);
        this.registerActivity = registerActivity;

        this.mobile = mobile;
        this.password = password;
        this.verifyCode = verifyCode;
    }

    @Override
    public void onSuccess(int code, String message, String data) {
        if (code == 0) {
            RegisterActivity.onSmsCodeVerified(registerActivity, mobile, password, verifyCode);
        } else {
            registerActivity.tvErrorMessage.setText(message);
        }
    }

    @Override
    public void onError(String error) {
        registerActivity.tvErrorMessage.setText(error);
    }
}
