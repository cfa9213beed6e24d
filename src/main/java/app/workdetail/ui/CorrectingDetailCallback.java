/*
 * Handles the result of the delete request from WorkDetailCorrectingActivity. A zero code finishes
 * the screen with the response message, any other code goes to AppConfig.handleError, and an error
 * string is shown as a toast.
 */
package app.workdetail.ui;

import android.app.Activity;

import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class CorrectingDetailCallback extends LoadingObserver {
    public CorrectingDetailCallback(WorkDetailCorrectingActivity activity2, Activity activity3, boolean flag) {
        super(activity3, flag);
        activity=activity2;
    }
    public final WorkDetailCorrectingActivity activity;

    // 删除接口回调
    // code=0表示成功，结束界面
    @Override
    public void onSuccess(int code, String msg, Object obj) {
        if (code == 0) {
            // The response message becomes the notice shown as the screen finishes.
            WorkDetailCorrectingActivity.finishWithNotice(activity, msg);
        } else {
            AppConfig.handleError(WorkDetailCorrectingActivity.getWorkActivity(activity), code, msg);
        }
    }

    @Override
    public void onError(String error) {
        ToastHelper.showError(WorkDetailCorrectingActivity.getDeleteActivity(activity), error);
    }
}
