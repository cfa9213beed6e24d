/*
 * Handles the work-detail reply. Code 0 passes the message and detail to setWorkDetailOf, other
 * codes go to AppConfig.handleError, and transport failures show an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.WorkRecordActivity;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWorkDetail;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class WorkDetailCallback extends LoadingObserver<V2TeacherWorkDetail> {
    public final WorkRecordActivity activity;

    public WorkDetailCallback(WorkRecordActivity activity, Activity hostActivity, boolean loading) {
        super(hostActivity, loading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String message, V2TeacherWorkDetail detail) {
        if (code == 0) {
            // The detail object is passed on as received; no null check is made here.
            WorkRecordActivity.setWorkDetailOf(activity, message, detail);
        } else {
            AppConfig.handleError(activity.activity, code, message);
        }
    }

    @Override
    public void onError(String error) {
        // Uses the activity's activity field as the toast context, as the error path above does.
        ToastHelper.showError(activity.activity, error);
    }
}
