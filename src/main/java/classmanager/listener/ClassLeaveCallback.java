/*
 * Handles the server reply to a request made from the class settings screen. A zero code shows the
 * message and closes the screen; any other code goes to the app's shared error handler.
 */
package classmanager.listener;

import android.app.Activity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.class_manger.ClassManagerSettingActivity;

public class ClassLeaveCallback extends LoadingObserver {

    public final ClassManagerSettingActivity activity;

    public ClassLeaveCallback(ClassManagerSettingActivity activity, Activity hostActivity, boolean disableLoading) {
        super(hostActivity, disableLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int errorCode, String errorMsg, Object response) {
        if (errorCode == 0) {
            ClassManagerSettingActivity.showToastAndFinish(activity, errorMsg);
        } else {
            AppConfig.handleError(ClassManagerSettingActivity.getDialogActivity(activity), errorCode, errorMsg);
        }
    }

    /**
     * Transport failures run the base observer's handling first, then show the message as an error
     * toast.
     */
    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        ToastHelper.showError(ClassManagerSettingActivity.getToastActivity(activity), errorMsg);
    }

}
