/*
 * Receives the work detail for the end-correct activity. Status 0 passes the DTO to
 * showWorkDetail. Any other status goes to AppConfig.handleError with the server message. A
 * transport failure is shown as an error toast without calling the base class's onError.
 */
package app.workdetail.ui;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.v2.V2TeacherWorkDetail;
import com.teltator.teacher.work_detail.WorkDetailEndCorrectActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

//作业详情信息
public class WorkDetailInfoCallback extends LoadingObserver<V2TeacherWorkDetail> {

    public final WorkDetailEndCorrectActivity activity;

    public WorkDetailInfoCallback(WorkDetailEndCorrectActivity activity, Activity context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int status, String message, V2TeacherWorkDetail dto) {
        // Only status 0 is treated as success, and only then is the DTO handed to the activity.
        if (status == 0) {
            WorkDetailEndCorrectActivity.showWorkDetail(activity, dto);
        } else {
            AppConfig.handleError(WorkDetailEndCorrectActivity.getPageContext(activity), status, message);
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showError(WorkDetailEndCorrectActivity.getFeedbackContext(activity), msg);
    }
}
