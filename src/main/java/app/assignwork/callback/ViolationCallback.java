/*
 * Handles the answer to a request from the arrange page that may be rejected for violations.
 * Success closes the page with the server message, code 1000 shows the message and applies the
 * violation details, and other codes go to the shared error handler.
 */
package app.assignwork.callback;

import android.app.Activity;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.model.ViolationBean;

import app.core.AppConfig;
import app.http.ApiClient;
import app.http.LoadingObserver;
import app.util.ToastHelper;

/**
 * 处理违规结果的回调
 */
public class ViolationCallback extends LoadingObserver {

    public final NewArrangeWorkActivity arrangeActivity;

    public ViolationCallback(final NewArrangeWorkActivity arrangeWorkActivity, final Activity activity, final boolean loading) {
        super(activity, loading);
        this.arrangeActivity = arrangeWorkActivity;
    }

    /**
     * Hides the HUD shown before the request and re-enables the OK button.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        NewArrangeWorkActivity.getProgressHud(arrangeActivity).dismiss();
        arrangeActivity.tvOk.setEnabled(true);
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        if (code == 0) {
            NewArrangeWorkActivity.finishWithMessage(arrangeActivity, message);
        } else if (code == 1000) {
            ToastHelper.showError(arrangeActivity, message);
            // Data is untyped here, so it is written back to JSON and parsed as a ViolationBean.
            ViolationBean bean = ApiClient.getGson().fromJson(ApiClient.getGson().toJson(data), ViolationBean.class);
            NewArrangeWorkActivity.applyViolation(arrangeActivity, bean);
        } else {
            AppConfig.handleError(NewArrangeWorkActivity.getDeleteActivity(arrangeActivity), code, message);
        }
    }

    @Override
    public void onError(String errorMessage) {
        ToastHelper.showError(NewArrangeWorkActivity.getTipActivity(arrangeActivity), errorMessage);
    }

}
