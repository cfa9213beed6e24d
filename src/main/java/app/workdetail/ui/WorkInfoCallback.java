/*
 * Receives the teacher's work for the end-correct activity. Status 0 passes the DTO and the server
 * message to showTeacherWork. Any other status goes to AppConfig.handleError. A transport failure
 * first runs LoadingCallback's own onError and then shows an error toast.
 */
package app.workdetail.ui;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;
import com.teltator.teacher.work_detail.WorkDetailEndCorrectActivity;

import app.core.AppConfig;
import app.http.LoadingCallback;
import app.util.ToastHelper;

//作业详情
public class WorkInfoCallback extends LoadingCallback<V2TeacherWork> {

    public final WorkDetailEndCorrectActivity activity;

    public WorkInfoCallback(WorkDetailEndCorrectActivity activity, Activity context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int status, String message, V2TeacherWork dto) {
        if (status == 0) {
            WorkDetailEndCorrectActivity.showTeacherWork(activity, message, dto);
        } else {
            AppConfig.handleError(WorkDetailEndCorrectActivity.getDialogContext(activity), status, message);
        }
    }

    @Override
    public void onError(String msg) {
        // The base class's onError runs before the toast is shown.
        super.onError(msg);
        ToastHelper.showError(WorkDetailEndCorrectActivity.getShareContext(activity), msg);
    }
}
