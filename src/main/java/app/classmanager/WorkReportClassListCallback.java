/*
 * Receives the result of a class-list request for the work report screen: a code of 0 hands the
 * list to the fragment, while any other code or an error shows a toast on the fragment's activity.
 */
package app.classmanager;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.home.WorkReportFragment;

import app.http.LoadingCallback;
import app.util.ToastHelper;

import java.util.List;

public class WorkReportClassListCallback extends LoadingCallback<List<ClassDTO>> {

    public final WorkReportFragment  workReportFragment;

    public WorkReportClassListCallback(WorkReportFragment workReportFragment, Activity activity, boolean showLoading) {
        super(activity, showLoading);
        this.workReportFragment = workReportFragment;
    }

    @Override
    public void onSuccess(int code, String msg, List<ClassDTO> data) {
        // Any nonzero code counts as failure, and the server's msg is shown instead.
        if (code == 0) {
            WorkReportFragment.applyClassList(workReportFragment,data);
        } else {
            ToastHelper.showInfo(workReportFragment.getActivity(), msg);
        }
    }

    @Override
    public void onError(String e) {
        ToastHelper.showError(workReportFragment.getActivity(), e);
    }
}
