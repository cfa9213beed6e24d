/*
 * Receives a V2TeacherWorkDetail for WorkDetailContentActivity through LoadingObserver. A zero
 * response code passes the detail to applyDetail, any other code goes to AppConfig.handleError
 * with the code and message, and an error string becomes an error toast.
 */
package app.workdetail.ui;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.v2.V2TeacherWorkDetail;
import com.teltator.teacher.work_detail.WorkDetailContentActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class ScoreDetailCallback extends LoadingObserver<V2TeacherWorkDetail> {
    public ScoreDetailCallback(WorkDetailContentActivity activity, Activity activity2, boolean flag) {
        super(activity2, flag);
        this.activity = activity;
    }
    public final WorkDetailContentActivity activity;

    @Override
    public void onSuccess(int code, String msg, V2TeacherWorkDetail v2TeacherWorkDetail) {
        if (code == 0) {
            // The detail is applied only on code 0, so on a failed response this callback leaves
            // the screen's content as it was.
            WorkDetailContentActivity.applyDetail(activity, v2TeacherWorkDetail);
        } else {
            AppConfig.handleError(WorkDetailContentActivity.getHostActivityForAdapter(activity), code, msg);
        }
    }

    @Override
    public void onError(String error) {
        ToastHelper.showError(WorkDetailContentActivity.getHostActivityForListener(activity), error);
    }
}
