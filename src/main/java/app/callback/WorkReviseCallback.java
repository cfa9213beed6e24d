/*
 * Network observer for submitting a work revision. On success it tells the revise activity and
 * posts an event naming the submission-statistics screen. Server error codes go to the shared
 * handler, and transport failures run the base handling and then show an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.WorkReviseActivity;
import com.teltator.teacher.activity.WorkSubmitStatisticsActivity;

import app.core.AppConfig;
import app.event.UrlListHolder;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class WorkReviseCallback extends LoadingObserver {
    public final WorkReviseActivity workReviseActivity;

    public WorkReviseCallback(WorkReviseActivity workReviseActivity, Activity activity, boolean hasDialog) {
        super(activity, hasDialog);
        this.workReviseActivity = workReviseActivity;
    }

    /**
     * Overrides onSuccess rather than onResult, so the errCode check is done here.
     */
    @Override
    public void onSuccess(int errCode, String errMessage, Object data) {
        if (0 == errCode) {
            WorkReviseActivity.onReviseFinished(workReviseActivity, errMessage);
            // The event carries the simple class name of WorkSubmitStatisticsActivity so
            // subscribers can tell which screen it targets; it is posted only after
            // onReviseFinished has run.
            EventBus.getDefault().post(new UrlListHolder(Arrays.asList(WorkSubmitStatisticsActivity.class.getSimpleName())));
        } else {
            AppConfig.handleError(workReviseActivity.activity, errCode, errMessage);
        }
    }

    @Override
    public void onError(String error) {
        // The base observer handles the error first, then the toast is shown.
        super.onError(error);
        ToastHelper.showError(workReviseActivity.activity, error);
    }
}
