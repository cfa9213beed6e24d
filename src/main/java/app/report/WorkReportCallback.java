/*
 * Handles the report request's result. On code 0 it stores the WorkReport on the activity and then
 * refreshes the screen. Any other code shows the server message as an info toast, and transport
 * errors are also shown with showInfo.
 */
package app.report;

import android.app.Activity;

import app.http.LoadingCallback;
import app.util.ToastHelper;

import com.teltator.teacher.report.PersonalWorkReportActivity;

public class WorkReportCallback extends LoadingCallback<WorkReport> {

    public final PersonalWorkReportActivity activity;

    /**
     * Takes two activities: the second goes to LoadingCallback along with the progress flag, and
     * the first is kept for storing the report and showing toasts.
     */
    public WorkReportCallback(PersonalWorkReportActivity activity, Activity activity1, boolean isShowProgressBar) {
        super(activity1, isShowProgressBar);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, WorkReport workReportInfo) {
        if (code == 0) {
            // The report is stored before refreshReport is called.
            PersonalWorkReportActivity.setReportInfo(activity, workReportInfo);
            PersonalWorkReportActivity.refreshReport(activity);
        } else {
            ToastHelper.showInfo(activity, msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showInfo(activity, msg);
    }
}
