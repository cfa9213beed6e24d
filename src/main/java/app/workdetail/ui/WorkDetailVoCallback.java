/*
 * Loads WorkDetailVo for a WorkDetailActivity through LoadingCallback. On status 0 it hides the
 * empty layout, shows the data layout and passes the data to applyWorkDetailVo. Other statuses go
 * to AppConfig.handleError, and transport errors show an error toast.
 */
package app.workdetail.ui;

import android.app.Activity;
import android.view.View;

import app.core.AppConfig;
import app.http.LoadingCallback;
import app.util.ToastHelper;

import com.teltator.teacher.basemodule.dto.WorkDetailVo;
import com.teltator.teacher.work_detail.WorkDetailActivity;

public class WorkDetailVoCallback extends LoadingCallback<WorkDetailVo> {

    public final WorkDetailActivity activity;

    public WorkDetailVoCallback(WorkDetailActivity host, Activity live, boolean refresh) {
        super(live, refresh);
        this.activity = host;
    }

    @Override
    public void onSuccess(int statusCode, String errorMessage, WorkDetailVo data) {
        if (statusCode == 0) {
            // The layouts are switched only on success, so a failed load leaves their visibility
            // as it was.
            activity.llEmpty.setVisibility(View.GONE);
            activity.llData.setVisibility(View.VISIBLE);
            WorkDetailActivity.applyWorkDetailVo(activity, data);
        } else {
            Activity target = WorkDetailActivity.getDetailVoFailActivity(activity);
            AppConfig.handleError(target, statusCode, errorMessage);
        }
    }

    @Override
    public void onError(String error) {
        Activity target = WorkDetailActivity.getDetailVoErrorActivity(activity);
        ToastHelper.showError(target, error);
    }
}
