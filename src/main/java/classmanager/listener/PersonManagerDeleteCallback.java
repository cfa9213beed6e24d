/*
 * Handles the reply to a PersonManagerActivity request. Code 0 calls invokeOnDisbandSuccess with
 * the server message, and other codes go to AppConfig.handleError with the activity from
 * getDisbandResultActivity.
 */
package classmanager.listener;

import android.app.Activity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.class_manger.PersonManagerActivity;

/**
 * 解散班级监听器
 */
public class PersonManagerDeleteCallback extends LoadingObserver {

    public final PersonManagerActivity activity;

    public PersonManagerDeleteCallback(PersonManagerActivity activity, Activity activity2, boolean loading) {
        super(activity2, loading);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object data) {
        if (code == 0)
            PersonManagerActivity.invokeOnDisbandSuccess(activity, msg);
        else
            AppConfig.handleError(PersonManagerActivity.getDisbandResultActivity(activity), code, msg);
    }

    @Override
    public void onError(String msg) {
        // Base LoadingObserver handling runs first; then an error toast is shown on the activity
        // returned by getDisbandErrorActivity.
        super.onError(msg);
        ToastHelper.showError(PersonManagerActivity.getDisbandErrorActivity(activity), msg);
    }
}
