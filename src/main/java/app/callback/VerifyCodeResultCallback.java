/*
 * Handles the reply after a phone number and verification code are submitted on
 * VerifyCodeActivity. Code 0 moves on to setting the password, using the phone and code stored at
 * construction. Any other code stops the countdown, shows the message in tvErrorMessage and brings
 * back the send link so a new code can be requested.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

import com.teltator.teacher.activity.VerifyCodeActivity;

import app.http.LoadingObserver;

public class VerifyCodeResultCallback extends LoadingObserver<String> {
    public final VerifyCodeActivity verifyCodeActivity;
    public final String phone;
    public final String verifyCode;

    public VerifyCodeResultCallback(VerifyCodeActivity verifyCodeActivity, Activity activity, boolean showLoadingHUD,
                                    String phone, String verifyCode) {
        super(activity, showLoadingHUD);
        this.verifyCodeActivity = verifyCodeActivity;
        this.phone = phone;
        this.verifyCode = verifyCode;
    }

    @Override
    public void onSuccess(int code, String message, String data) {
        if (code == 0) {
            VerifyCodeActivity.goToSetPassword(verifyCodeActivity, phone, verifyCode);
        } else {
            VerifyCodeActivity.getCountDownTimer(verifyCodeActivity).cancel();
            verifyCodeActivity.tvErrorMessage.setText(message);
            verifyCodeActivity.tvSend.setVisibility(View.VISIBLE);
            verifyCodeActivity.tvSecond.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String message) {
        // Only the text is set here, and the countdown and send link stay as they were.
        verifyCodeActivity.tvErrorMessage.setText(message);
    }
}
