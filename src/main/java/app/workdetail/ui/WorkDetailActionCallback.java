/*
 * Handles the reply to an action request sent from WorkDetailActivity. On status 0 it calls
 * dismissAndClose. Other statuses go to AppConfig.handleError, and transport errors show an error
 * toast.
 */
package app.workdetail.ui;

import android.app.Activity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.work_detail.WorkDetailActivity;

public class WorkDetailActionCallback extends LoadingObserver {

    public final WorkDetailActivity activity;

    public WorkDetailActionCallback(WorkDetailActivity host, Activity live, boolean refresh) {
        super(live, refresh);
        this.activity = host;
    }

    @Override
    public void onSuccess(int statusCode, String errorMessage, Object data) {
        if (statusCode == 0) {
            // The errorMessage parameter is passed even on success, so the server's message text
            // reaches dismissAndClose.
            WorkDetailActivity.dismissAndClose(activity, errorMessage);
        } else {
            Activity target = WorkDetailActivity.getActionFailActivity(activity);
            AppConfig.handleError(target, statusCode, errorMessage);
        }
    }

    @Override
    public void onError(String error) {
        Activity target = WorkDetailActivity.getActionErrorActivity(activity);
        ToastHelper.showError(target, error);
    }
}
