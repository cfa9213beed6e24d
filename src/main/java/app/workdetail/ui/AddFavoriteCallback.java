/*
 * Handles the server reply after the current question in a WorkStudentAnswerActivity is added to
 * favorites. On status 0 it shows a success toast and tells the answer adapter to mark the
 * selected item as collected (flag 1) for the current question id. Any other status goes to
 * AppConfig.handleError, and a transport error shows an error toast.
 */
package app.workdetail.ui;

import android.app.Activity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.work_detail.WorkStudentAnswerActivity;

public class AddFavoriteCallback extends LoadingObserver {

    public final WorkStudentAnswerActivity activity;

    public AddFavoriteCallback(WorkStudentAnswerActivity activity, Activity host, boolean refresh) {
        super(host, refresh);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String errorMessage, Object data) {
        if(statusCode == 0){
            ToastHelper.showSuccess(WorkStudentAnswerActivity.getCurrentActivity(activity), "收藏成功");
            // The selected index and currentQuestion are read when the reply arrives, not when the
            // request was sent.
            WorkStudentAnswerActivity.getAdapter(activity).updateCollectedStatus(WorkStudentAnswerActivity.getSelectedIndex(activity), 1, activity.currentQuestion.questionId);
        } else {
            Activity home = WorkStudentAnswerActivity.getRootActivity(activity);
            AppConfig.handleError(home, statusCode, errorMessage);
        }
    }

    @Override
    public void onError(String error) {
        Activity host = WorkStudentAnswerActivity.getBaseActivity(activity);
        ToastHelper.showError(host, error);
    }
}
