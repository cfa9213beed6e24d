/*
 * Receives work statistics and the student list for the end-correct activity in a single DTO. On
 * status 0 that one DTO feeds both the statistics view and the student list. Any other status goes
 * to AppConfig.handleError. A transport failure runs the base onError and then shows an error
 * toast.
 */
package app.workdetail.ui;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.WorkStatisticsDTO;
import com.teltator.teacher.work_detail.WorkDetailEndCorrectActivity;

import app.core.AppConfig;
import app.http.LoadingCallback;
import app.util.ToastHelper;

//作业统计和学生信息
public class WorkStatisticsCallback extends LoadingCallback<WorkStatisticsDTO> {

    public final WorkDetailEndCorrectActivity activity;

    public WorkStatisticsCallback(WorkDetailEndCorrectActivity activity, Activity context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int status, String message, WorkStatisticsDTO dto) {
        if (status == 0) {
            // Statistics are shown before the students. Both calls read from the same DTO, so
            // neither needs a separate request.
            WorkDetailEndCorrectActivity.showStatistics(activity, dto);
            WorkDetailEndCorrectActivity.showStudents(activity, dto);
        } else {
            AppConfig.handleError(WorkDetailEndCorrectActivity.getAdapterContext(activity), status, message);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        ToastHelper.showError(WorkDetailEndCorrectActivity.getHeaderContext(activity), msg);
    }
}
