/*
 * Handles replies to requests made from the institution student screen. On code zero, it toasts
 * the server message and then calls reload on the screen. Otherwise the code and message go to
 * AppConfig's handler, and transport errors are toasted after the base observer runs.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.InstitutionsStudentActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class InstitutionsStudentCallback extends LoadingObserver {
    public final InstitutionsStudentActivity studentActivity;

    public InstitutionsStudentCallback(InstitutionsStudentActivity studentActivity, Activity activity, boolean showProgress) {
        super(activity, showProgress);
        this.studentActivity = studentActivity;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        if (code == 0) {
            ToastHelper.showSuccess(studentActivity.activity, message);
            // The reload runs only on code zero, after the success toast.
            InstitutionsStudentActivity.reload(studentActivity);
        } else {
            AppConfig.handleError(studentActivity.activity, code, message);
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        ToastHelper.showError(studentActivity.activity, error);
    }
}
