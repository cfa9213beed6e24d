/*
 * Handles the reply to a verification-code request for a mobile change. On a zero state it starts
 * the countdown with the message and moves focus to the code field. On any other state it shows
 * the error, cancels the countdown timer and brings back the send button.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

import com.teltator.teacher.activity.ChangeMobileActivity;

import app.http.LoadingObserver;
import app.util.ToastHelper;

public class ChangeMobileVerifyCallback extends LoadingObserver<Object> {
    public final ChangeMobileActivity hostActivity;

    public ChangeMobileVerifyCallback(ChangeMobileActivity hostActivity, Activity activity, boolean showLoading) {
        super(activity, showLoading);
        this.hostActivity = hostActivity;
    }

    @Override
    public void onResult(int state, String message, Object data) {
        if (state == 0) {
            ChangeMobileActivity.startCountDown(hostActivity, message);
            this.hostActivity.etVerifyCode.requestFocus();
        } else {
            ToastHelper.showError(this.hostActivity, message);
            // Showing tvSend and hiding tvSecond matches the timer's onFinish, so a new code can
            // be requested right away.
            ChangeMobileActivity.getCountDownTimer(this.hostActivity).cancel();
            this.hostActivity.tvSend.setVisibility(View.VISIBLE);
            this.hostActivity.tvSecond.setVisibility(View.GONE);
        }
    }

    /**
     * A transport error only shows a toast, and the countdown and send views stay as they are.
     */
    @Override
    public void onError(String message) {
        ToastHelper.showError(hostActivity, message);
    }

}
