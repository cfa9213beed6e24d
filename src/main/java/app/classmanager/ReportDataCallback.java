/*
 * Receives the work report request result for WorkReportFragment, through LoadingCallback with an
 * optional loading indicator.
 */
package app.classmanager;

import android.app.Activity;

import com.teltator.teacher.home.WorkReportFragment;

import app.http.LoadingCallback;
import app.report.WorkReport;
import app.util.ToastHelper;

public class ReportDataCallback extends LoadingCallback<WorkReport>  {

    public final WorkReportFragment workReportFragment;

    public ReportDataCallback(WorkReportFragment workReportFragment, Activity activity, boolean showLoading) {
        super(activity, showLoading);
        this.workReportFragment = workReportFragment;
    }

    @Override
    public void onSuccess(int code, String msg, WorkReport data) {
        // Code 0 means success. The report is stored on the fragment before rebindViews runs, so
        // the views are rebound from the new data. Any other code shows the server message as an
        // info toast.
        if(code == 0){
            workReportFragment.reportData = data;
            WorkReportFragment.rebindViews(workReportFragment);
        }else{
            ToastHelper.showInfo(workReportFragment.getActivity(),msg);
        }
    }

    @Override
    public void onError(String e) {
        // Transport or parse failures arrive as text and are shown as an error toast.
        ToastHelper.showError(workReportFragment.getActivity(),e);
    }
}
