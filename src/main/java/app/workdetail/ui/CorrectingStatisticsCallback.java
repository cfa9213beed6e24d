/*
 * Receives a WorkStatisticsDTO for WorkDetailCorrectingActivity through LoadingCallback. A zero
 * code refreshes both the header and the student list from the same DTO, other codes go to
 * AppConfig.handleError, and errors are toasted.
 */
package app.workdetail.ui;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.WorkStatisticsDTO;
import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity;

import app.core.AppConfig;
import app.http.LoadingCallback;
import app.util.ToastHelper;

public class CorrectingStatisticsCallback extends LoadingCallback<WorkStatisticsDTO> {
    public CorrectingStatisticsCallback(WorkDetailCorrectingActivity activity2, Activity activity3, boolean flag) {
        super(activity3, flag);
        activity=activity2;
    }
    public final WorkDetailCorrectingActivity activity;

    @Override
    public void onSuccess(int code, String msg, WorkStatisticsDTO workStatisticsDTO) {
        if (code == 0) {
            // The header is refreshed before the student list, and both read the same statistics
            // object.
            WorkDetailCorrectingActivity.refreshHeader(activity, workStatisticsDTO);
            WorkDetailCorrectingActivity.refreshStudents(activity, workStatisticsDTO);
        } else {
            AppConfig.handleError(WorkDetailCorrectingActivity.getCorrectingActivity(activity), code, msg);
        }
    }

    @Override
    public void onError(String error) {
        // LoadingCallback's own error handling runs first, then the error toast is shown.
        super.onError(error);
        ToastHelper.showError(WorkDetailCorrectingActivity.getDialogActivity(activity), error);
    }
}
