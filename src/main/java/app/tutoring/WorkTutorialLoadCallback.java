/*
 * Network callback that loads a work tutorial detail into WorkCoachActivity. With error code 0 and
 * non-null data, the detail's items are passed to the activity; code 0 with null data does
 * nothing. A non-zero code goes to AppConfig's error handler, and a failed request shows an error
 * toast with the exception text.
 */
package app.tutoring;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.WorkTutorialDetail;
import com.teltator.teacher.work_coach.WorkCoachActivity;

import app.core.AppConfig;
import app.http.LoadingCallback;
import app.util.ToastHelper;

public class WorkTutorialLoadCallback extends LoadingCallback<WorkTutorialDetail> {

    public final WorkCoachActivity coachActivity;


    public WorkTutorialLoadCallback(WorkCoachActivity host, Activity activity, boolean showLoading) {
        super(activity, showLoading);
        coachActivity = host;
    }


    @Override
    public void onSuccess(int errorCode, String message, WorkTutorialDetail data) {
        if (errorCode == 0) {
            if (data != null) {
                WorkCoachActivity.callLoadItems(coachActivity,data.getItems());
            }
        } else {
            AppConfig.handleError(WorkCoachActivity.getActivity(coachActivity), errorCode, message);
        }
    }

    @Override
    public void onError(String exception) {
        ToastHelper.showError(WorkCoachActivity.getHostActivity(coachActivity), exception);
    }
}
