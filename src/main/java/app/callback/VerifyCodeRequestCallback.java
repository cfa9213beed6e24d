/*
 * Handles the reply to a verification code request on VerifyCodeActivity. Code 0 stores the
 * message and then, on the UI thread, shows it in tvPrompt, starts the countdown, swaps the send
 * link for the seconds text and records the returned teacher id. Code 601 and any other nonzero
 * code both go to AppConfig.handleError, stop the countdown and show the message in
 * tvErrorMessage. They differ only in the send link: 601 keeps it hidden, while other codes show
 * it again.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

import com.teltator.teacher.activity.VerifyCodeActivity;
import com.teltator.teacher.basemodule.dto.TeacherDTO;

import app.core.AppConfig;
import app.http.LoadingObserver;

public class VerifyCodeRequestCallback extends LoadingObserver<TeacherDTO> {
    public final VerifyCodeActivity verifyCodeActivity;

    public VerifyCodeRequestCallback(VerifyCodeActivity verifyCodeActivity, Activity activity, boolean showLoadingHUD) {
        super(activity, showLoadingHUD);
        this.verifyCodeActivity = verifyCodeActivity;
    }

    @Override
    public void onSuccess(int code, String message, TeacherDTO data) {
        if (code == 0) {                        //  Success
            VerifyCodeActivity.setMessage(verifyCodeActivity, message);
            // View changes go through runOnUiThread because Android views may only be changed on
            // the main thread.
            verifyCodeActivity.runOnUiThread(() -> {
                verifyCodeActivity.tvPrompt.setText(message);
                VerifyCodeActivity.getCountDownTimer(verifyCodeActivity).start();
                verifyCodeActivity.tvSend.setVisibility(View.GONE);
                verifyCodeActivity.tvSecond.setVisibility(View.VISIBLE);
                // The user id is read from the returned TeacherDTO, so this branch dereferences
                // data.
                VerifyCodeActivity.setUserId(verifyCodeActivity, data.getId());
            });
        } else if (code == 601) {
            AppConfig.handleError(verifyCodeActivity.activity, code, message);
            verifyCodeActivity.runOnUiThread(() -> {
                VerifyCodeActivity.getCountDownTimer(verifyCodeActivity).cancel();
                verifyCodeActivity.tvErrorMessage.setText(message);
                verifyCodeActivity.tvErrorMessage.setVisibility(View.VISIBLE);
                // In this branch both tvSend and tvSecond are hidden, so no resend control is
                // visible.
                verifyCodeActivity.tvSend.setVisibility(View.GONE);
                verifyCodeActivity.tvSecond.setVisibility(View.GONE);
            });
        } else {
            AppConfig.handleError(verifyCodeActivity.activity, code, message);
            verifyCodeActivity.runOnUiThread(() -> {
                VerifyCodeActivity.getCountDownTimer(verifyCodeActivity).cancel();
                verifyCodeActivity.tvErrorMessage.setText(message);
                verifyCodeActivity.tvErrorMessage.setVisibility(View.VISIBLE);
                verifyCodeActivity.tvSend.setVisibility(View.VISIBLE);
                verifyCodeActivity.tvSecond.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public void onError(String message) {
        // Unlike the onSuccess branches, this leaves the countdown and the send link as they are.
        verifyCodeActivity.tvErrorMessage.setText(message);
        verifyCodeActivity.tvErrorMessage.setVisibility(View.VISIBLE);
    }
}
