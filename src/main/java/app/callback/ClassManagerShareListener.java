/*
 * Reports the outcome of a share through the Tencent SDK's IUiListener as toasts on the class
 * manager screen. Completion shows the result's text, failure shows the error fields, and
 * cancelling shows the cancel button's label.
 */
package app.callback;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.ClassManagerActivity;

import app.util.ToastHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ClassManagerShareListener implements IUiListener {
    public final ClassManagerActivity activity;

    public ClassManagerShareListener(ClassManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result) {
        // A null result would throw on toString.
        ToastHelper.showInfo(activity.activity, result.toString());
    }

    @Override
    public void onError(UiError error) {
        // Shows error fields errorMessage, errorCode and errorDetail joined by dashes.
        ToastHelper.showError(activity.activity, error.errorMessage + "--" + error.errorCode + "---" + error.errorDetail);
    }

    @Override
    public void onCancel() {
        ToastHelper.showInfo(activity.activity, activity.activity.getString(R.string.button_text_cancel));
    }
}
