/*
 * Receives a WorkStatisticsDTO for WorkSubmitScoreStatisticsActivity through LoadingObserver. A
 * zero code binds the statistics and message to the activity, other codes go to
 * AppConfig.handleError, and errors first run LoadingObserver's handling and then show a toast.
 */
package app.workdetail.ui;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.WorkStatisticsDTO;
import com.teltator.teacher.work_detail.WorkSubmitScoreStatisticsActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class ScoreStatisticsCallback extends LoadingObserver<WorkStatisticsDTO> {
    public ScoreStatisticsCallback(WorkSubmitScoreStatisticsActivity activity1, Activity activity2, boolean flag) {
        super(activity2, flag);
        activity = activity1;
    }

    public final WorkSubmitScoreStatisticsActivity activity;

    @Override
    public void onSuccess(int code, String msg, WorkStatisticsDTO workStatisticsDTO) {
        if (code == 0) {
            // The message is handed to bindStatistics together with the DTO instead of being
            // dropped.
            WorkSubmitScoreStatisticsActivity.bindStatistics(activity, msg, workStatisticsDTO);
        } else {
            AppConfig.handleError(WorkSubmitScoreStatisticsActivity.getContextActivity(activity), code, msg);
        }
    }

    @Override
    public void onError(String error) {
        // LoadingObserver's own onError runs before the toast is shown.
        super.onError(error);
        ToastHelper.showError(WorkSubmitScoreStatisticsActivity.getActivity(activity), error);
    }
}
