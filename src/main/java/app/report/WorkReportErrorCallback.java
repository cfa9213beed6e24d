/*
 * Handles the report request's result. On code 0 it stores the WorkReport on the activity and then
 * refreshes the screen. Any other code shows the server message as an info toast, while transport
 * errors use showError.
 */
package app.report;

import android.app.Activity;

import app.http.LoadingCallback;
import app.util.ToastHelper;

import com.teltator.teacher.report.PersonalWorkReportActivity;

public class WorkReportErrorCallback extends LoadingCallback<WorkReport> {

    public final PersonalWorkReportActivity activity;

    /**
     * Takes two activities: the second goes to LoadingCallback along with the progress flag, and
     * the first is kept for storing the report and showing toasts.
     */
    public WorkReportErrorCallback(PersonalWorkReportActivity activity, Activity activity1, boolean isShowProgressBar) {
        super(activity1, isShowProgressBar);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, WorkReport workReportInfo) {
        if (code == 0) {
            PersonalWorkReportActivity.setReportInfo(activity, workReportInfo);
            PersonalWorkReportActivity.refreshReport(activity);
        } else {
            ToastHelper.showInfo(activity, msg);
        }
    }

    @Override
    public void onError(String msg) {
        // Transport failures use an error toast, while a nonzero code in onSuccess uses an info
        // toast.
        ToastHelper.showError(activity, msg);
    }
}
