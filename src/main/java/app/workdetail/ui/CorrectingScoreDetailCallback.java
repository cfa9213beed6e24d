/*
 * Receives a V2TeacherWorkDetail for WorkDetailCorrectingActivity through LoadingObserver. When
 * the response code is 0, the detail goes to refreshDetail. A nonzero code goes to
 * AppConfig.handleError with the code and message.
 */
package app.workdetail.ui;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.v2.V2TeacherWorkDetail;
import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class CorrectingScoreDetailCallback extends LoadingObserver<V2TeacherWorkDetail> {
    public CorrectingScoreDetailCallback(WorkDetailCorrectingActivity activity2, Activity activity3, boolean flag) {
        super(activity3, flag);
        activity=activity2;
    }
    public final WorkDetailCorrectingActivity activity;

    @Override
    public void onSuccess(int code, String msg, V2TeacherWorkDetail v2TeacherWorkDetail) {
        if (code == 0) {
            // The detail is applied only on code 0, so on a failed response this callback leaves
            // the screen as it was.
            WorkDetailCorrectingActivity.refreshDetail(activity, v2TeacherWorkDetail);
        } else {
            AppConfig.handleError(WorkDetailCorrectingActivity.getPopMenuActivity(activity), code, msg);
        }
    }

    @Override
    public void onError(String error) {
        // The error string from LoadingObserver is shown unchanged in an error toast.
        ToastHelper.showError(WorkDetailCorrectingActivity.getAdapterActivity(activity), error);
    }
}
