/*
 * Handles the response of the publish request. A success turns the raw data into class works for
 * the activity, code 1000 shows the message and applies the violation details, and other codes go
 * to the shared error handler.
 */
package app.assignwork.callback;

import android.app.Activity;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;
import com.teltator.teacher.model.ViolationBean;

import app.core.AppConfig;
import app.http.ApiClient;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

/**
 * 返回班级作业列表的回调
 */
public class ClassWorkCallbackG extends LoadingObserver {

    public final NewArrangeWorkActivity arrangeActivity;

    public ClassWorkCallbackG(final NewArrangeWorkActivity arrangeWorkActivity, final Activity activity, final boolean loading) {
        super(activity, loading);
        this.arrangeActivity = arrangeWorkActivity;
    }

    /**
     * Hides the progress HUD shown before the request and re-enables the OK button once the
     * request completes.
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
            // The observer is untyped, so data arrives as a plain object; it is written back to
            // JSON and parsed with the token's full List<V2ClassWork> type so the elements are
            // built as V2ClassWork.
            List<V2ClassWork> list = ApiClient.getGson().fromJson(ApiClient.getGson().toJson(data), new ClassWorkListTokenG(this).getType());
            NewArrangeWorkActivity.onPublished(arrangeActivity, message, list);
        } else if (code == 1000) {
            ToastHelper.showError(arrangeActivity, message);
            // The same JSON round trip, here into a ViolationBean.
            ViolationBean bean = ApiClient.getGson().fromJson(ApiClient.getGson().toJson(data), ViolationBean.class);
            NewArrangeWorkActivity.applyViolation(arrangeActivity, bean);
        } else {
            AppConfig.handleError(NewArrangeWorkActivity.getPickerActivity(arrangeActivity), code, message);
        }
    }

    @Override
    public void onError(String errorMessage) {
        ToastHelper.showError(NewArrangeWorkActivity.getDialogActivity(arrangeActivity), errorMessage);
    }

}
