/*
 * Handles the reply to a request for a cancellation verification code. Code 0 starts the resend
 * countdown on the screen and passes it the server message. Any other code shows the error, stops
 * the countdown and brings back the send link in place of the seconds text so the user can ask
 * again.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

import com.teltator.teacher.activity.CancelAccountVerifyActivity;

import app.http.LoadingObserver;
import app.util.ToastHelper;

public class CancelAccountVerifyCallback extends LoadingObserver<String> {
    public final CancelAccountVerifyActivity cancelAccountVerifyActivity;

    public CancelAccountVerifyCallback(CancelAccountVerifyActivity cancelAccountVerifyActivity, Activity activity, boolean showLoadingHUD) {
        super(activity, showLoadingHUD);
        this.cancelAccountVerifyActivity = cancelAccountVerifyActivity;
    }

    @Override
    public void onSuccess(int code, String message, String data) {
        if (code == 0) {
            CancelAccountVerifyActivity.startCountDown(cancelAccountVerifyActivity, message);
        } else {
            ToastHelper.showError(cancelAccountVerifyActivity, message);
            // Cancelling also stops any pending onTick or onFinish callback, so the seconds text
            // is not rewritten after it has been hidden.
            CancelAccountVerifyActivity.getCountDownTimer(cancelAccountVerifyActivity).cancel();
            cancelAccountVerifyActivity.tvSend.setVisibility(View.VISIBLE);
            cancelAccountVerifyActivity.tvSecond.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String message) {
        ToastHelper.showError(cancelAccountVerifyActivity, message);
    }
}
