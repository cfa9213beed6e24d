/*
 * Receives the teacher work request result for WorkSituationActivity through a LoadingObserver
 * built with the given activity and cancel flag. A code of 0 binds the message and result to the
 * screen; any other code goes to AppConfig.handleError.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.WorkSituationActivity;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class WorkSituationCallback extends LoadingObserver<V2TeacherWork> {

    private final WorkSituationActivity situationActivity;

    public WorkSituationCallback(WorkSituationActivity situationActivity, Activity activity, boolean cancelable) {
        super(activity, cancelable);

        this.situationActivity = situationActivity;
    }

    @Override
    public void onSuccess(int code, String message, V2TeacherWork result) {
        if (code == 0) {
            WorkSituationActivity.bindWork(situationActivity, message, result);
        } else {
            AppConfig.handleError(situationActivity.activity, code, message);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // The base handler runs first, then the error text is shown as a toast.
        super.onError(errorMessage);
        ToastHelper.showError(situationActivity.activity, errorMessage);
    }
}
