/*
 * Handles the class lookup reply on the join-class screen. Code zero passes the message and class
 * to showClassResult. Any other code, or a transport error, hides the class result list and shows
 * the text as an error toast.
 */
package app.callback;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.teltator.teacher.activity.JoinClassActivity;
import com.teltator.teacher.basemodule.dto.ClassDTO;

import app.http.LoadingObserver;
import app.util.ToastHelper;

public class JoinClassCallback extends LoadingObserver<ClassDTO> {
    public final JoinClassActivity joinClassActivity;

    public JoinClassCallback(JoinClassActivity joinClassActivity, Activity activity, boolean showProgress) {
        super(activity, showProgress);
        this.joinClassActivity = joinClassActivity;
    }

    @Override
    public void onSuccess(int code, String message, ClassDTO data) {
        if (code == 0) {
            JoinClassActivity.showClassResult(joinClassActivity, message, data);
        } else {
            joinClassActivity.rvClass.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message)) {
                // Full-width commas in the server message become line breaks, so each clause shows
                // on its own line in the toast.
                message = message.replace("，", "\n");
            }
            ToastHelper.showError(joinClassActivity, message);
        }
    }

    @Override
    public void onError(String error) {
        joinClassActivity.rvClass.setVisibility(View.GONE);
        ToastHelper.showError(joinClassActivity, error);
    }
}
