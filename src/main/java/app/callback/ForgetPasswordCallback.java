/*
 * Handles the account check in password recovery. A zero state hands the message and the
 * TeacherDTO to ForgetPasswordActivity.onAccountChecked. Any other state, and any transport error,
 * writes the message into tvErrorMessage and makes it visible as inline text, not as a toast.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

import com.teltator.teacher.activity.ForgetPasswordActivity;
import com.teltator.teacher.basemodule.dto.TeacherDTO;

import app.http.LoadingObserver;

public class ForgetPasswordCallback extends LoadingObserver<TeacherDTO> {
    public final ForgetPasswordActivity hostActivity;

    public ForgetPasswordCallback(ForgetPasswordActivity hostActivity, Activity activity, boolean showLoading) {
        super(activity, showLoading);
        this.hostActivity = hostActivity;
    }

    @Override
    public void onResult(int state, String message, TeacherDTO result) {
        if (state == 0) {
            ForgetPasswordActivity.onAccountChecked(this.hostActivity, message, result);
        } else {
            this.hostActivity.tvErrorMessage.setText(message);
            this.hostActivity.tvErrorMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Transport failures reuse the inline error label, so they look the same as server-side
     * rejections.
     */
    @Override
    public void onError(String message) {
        this.hostActivity.tvErrorMessage.setText(message);
        this.hostActivity.tvErrorMessage.setVisibility(View.VISIBLE);
    }
}
