/*
 * Network observer for the create-class request that forwards every server response to the
 * activity and shows transport failures as an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.CreateClassActivity;

import app.http.LoadingObserver;
import app.util.ToastHelper;

public class CreateClassCallback extends LoadingObserver {
    public final CreateClassActivity createClassActivity;

    public CreateClassCallback(CreateClassActivity createClassActivity, Activity activity, boolean hasDialog) {
        super(activity, hasDialog);
        this.createClassActivity = createClassActivity;
    }

    @Override
    public void onResult(int errCode, String errMessage, Object data) {
        // onSchoolCreated runs whatever errCode is and gets only the server message, so any
        // success or failure check happens in the activity.
        CreateClassActivity.onSchoolCreated(createClassActivity, errMessage);
    }

    @Override
    public void onError(String error) {
        ToastHelper.showError(createClassActivity.activity, error);
    }
}
