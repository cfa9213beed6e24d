/*
 * Handles a reply whose success goes to the screen's remove-success handler with the server
 * message. Other codes go to the shared error handler, and transport failures show an error toast
 * after the base class's handling.
 */
package classmanager.listener;

import android.app.Activity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.class_manger.PersonManagerActivity;

public class PersonManagerCallback extends LoadingObserver {

    public final PersonManagerActivity activity;

    public PersonManagerCallback(PersonManagerActivity activity, Activity hostActivity, boolean disableLoading) {
        super(hostActivity, disableLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int errorCode, String errorMsg, Object response) {
        if (errorCode == 0) {
            PersonManagerActivity.invokeOnRemoveUserSuccess(activity, errorMsg);
        } else {
            AppConfig.handleError(PersonManagerActivity.getManagerResultActivity(activity), errorCode, errorMsg);
        }
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        ToastHelper.showError(PersonManagerActivity.getManagerToastActivity(activity), errorMsg);
    }

}
