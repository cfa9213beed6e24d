/*
 * Receives the typed V2TeacherWorkDetail reply for a WorkDetailActivity. Status 0 hands the data
 * to WorkDetailActivity.applyTeacherWorkDetail. Any other status sends the code and message to
 * AppConfig.handleError on the activity from getTeacherDetailFailActivity. A transport error shows
 * a toast on the activity from getTeacherDetailErrorActivity.
 */
package app.workdetail.ui;

import android.app.Activity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.basemodule.dto.v2.V2TeacherWorkDetail;
import com.teltator.teacher.work_detail.WorkDetailActivity;

public class TeacherWorkDetailCallback extends LoadingObserver<V2TeacherWorkDetail> {

    public final WorkDetailActivity activity;

    public TeacherWorkDetailCallback(WorkDetailActivity host, Activity live, boolean refresh) {
        super(live, refresh);
        this.activity = host;
    }

    @Override
    public void onSuccess(int statusCode, String errorMessage, V2TeacherWorkDetail data) {
        if (statusCode == 0) {
            // data is passed on as received, with no null check here.
            WorkDetailActivity.applyTeacherWorkDetail(activity, data);
        } else {
            Activity target = WorkDetailActivity.getTeacherDetailFailActivity(activity);
            AppConfig.handleError(target, statusCode, errorMessage);
        }
    }

    @Override
    public void onError(String error) {
        Activity target = WorkDetailActivity.getTeacherDetailErrorActivity(activity);
        ToastHelper.showError(target, error);
    }
}
