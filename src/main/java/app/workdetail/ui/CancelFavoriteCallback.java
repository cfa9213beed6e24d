/*
 * Handles the server reply after the current question in a WorkStudentAnswerActivity is removed
 * from favorites. On status 0 it shows a success toast and sets the selected item's collected flag
 * to 0 for the current question id. Other statuses go to AppConfig.handleError, and a transport
 * error shows an error toast.
 */
package app.workdetail.ui;

import android.app.Activity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.work_detail.WorkStudentAnswerActivity;

public class CancelFavoriteCallback extends LoadingObserver {

    public final WorkStudentAnswerActivity activity;

    public CancelFavoriteCallback(WorkStudentAnswerActivity host, Activity live, boolean refresh) {
        super(live, refresh);
        this.activity = host;
    }

    @Override
    public void onSuccess(int statusCode, String errorMessage, Object data) {
        if (statusCode == 0) {
            ToastHelper.showSuccess(WorkStudentAnswerActivity.getActivity(activity), "取消收藏成功");
            // Flag 0 is the counterpart of the 1 that AddFavoriteCallback passes for the same
            // slot. The index and question id are read when the reply arrives.
            WorkStudentAnswerActivity.getAdapter(activity).updateCollectedStatus(WorkStudentAnswerActivity.getSelectedIndex(activity), 0, activity.currentQuestion.questionId);
        } else {
            Activity contextActivity = WorkStudentAnswerActivity.getContextActivity(activity);
            AppConfig.handleError(contextActivity, statusCode, errorMessage);
        }
    }

    @Override
    public void onError(String error) {
        Activity main = WorkStudentAnswerActivity.getMainActivity(activity);
        ToastHelper.showError(main, error);
    }
}
