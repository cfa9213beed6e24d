/*
 * Handles the reply to requesting an SMS code during registration. Code zero calls onSmsCodeSent
 * with the message. A failure code writes the message into the error label and resets the
 * countdown controls.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

import com.teltator.teacher.activity.RegisterActivity;

import app.http.LoadingObserver;

public class RegisterVerifyCallback extends LoadingObserver<Object> {
    public final RegisterActivity registerActivity;

    public RegisterVerifyCallback(RegisterActivity registerActivity, Activity activity, boolean showProgress) {
        super(activity, showProgress);
        this.registerActivity = registerActivity;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        if (code == 0) {
            RegisterActivity.onSmsCodeSent(registerActivity, message);
        } else {
            registerActivity.tvErrorMessage.setText(message);
            // Cancelling the timer and restoring the send button lets the user request a code
            // again at once; getCountDownTimer must not return null here.
            RegisterActivity.getCountDownTimer(registerActivity).cancel();
            registerActivity.tvSend.setVisibility(View.VISIBLE);
            registerActivity.tvSecond.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        // A transport error only sets the label and leaves the countdown running.
        registerActivity.tvErrorMessage.setText(error);
    }
}
