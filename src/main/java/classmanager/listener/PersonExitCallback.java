/*
 * Handles the reply to a request from the member management screen. On a zero code it shows the
 * message and reloads the class members; otherwise the shared error handler takes the code, and
 * transport failures end in an error toast.
 */
package classmanager.listener;

import android.app.Activity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.class_manger.PersonManagerActivity;

public class PersonExitCallback extends LoadingObserver {

    public final PersonManagerActivity activity;

    public PersonExitCallback(PersonManagerActivity activity, Activity hostActivity, boolean disableLoading) {
        super(hostActivity, disableLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int errorCode, String errorMsg, Object response) {
        if (errorCode == 0) {
            ToastHelper.showSuccess(PersonManagerActivity.getExitSuccessActivity(activity), errorMsg);
            // Reloading after success makes the list reflect the server's new state instead of
            // patching it locally.
            PersonManagerActivity.invokeLoadClassUsers(activity);
        } else {
            AppConfig.handleError(PersonManagerActivity.getExitResultActivity(activity), errorCode, errorMsg);
        }
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        ToastHelper.showError(PersonManagerActivity.getHostActivity(activity), errorMsg);
    }

}
