/*
 * Loads the work data for WorkSubmitStatisticsActivity. A zero code binds the data through
 * bindWorkData, and any other code goes to AppConfig.handleError. On a transport error, the base
 * observer's onError runs before an error toast is shown. On completion, both refresh layouts,
 * submitted and unsubmitted, close their header or footer.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.WorkSubmitStatisticsActivity;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherStudentWork;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class WorkSubmitDetailCallback extends LoadingObserver<V2TeacherStudentWork> {
    public final WorkSubmitStatisticsActivity activity11;

    public WorkSubmitDetailCallback(WorkSubmitStatisticsActivity activity, Activity _activity, boolean showLoading) {
        super(_activity, showLoading);
        this.activity11 = activity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Both layouts are closed on every completion, whether or not they were refreshing, so
        // neither indicator is left running after success or failure.
        activity11.srlSubmit.closeHeaderOrFooter();
        activity11.srlSubmitUnSubmit.closeHeaderOrFooter();
    }

    @Override
    public void onSuccess(int code, String msg, V2TeacherStudentWork data) {
        if (code == 0) {
            WorkSubmitStatisticsActivity.bindWorkData(this.activity11, msg, data);
        } else {
            AppConfig.handleError(this.activity11.activity, Integer.valueOf(code), msg);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        ToastHelper.showError(this.activity11.activity, msg);
    }
}
