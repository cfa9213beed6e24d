/*
 * Receives the class member list. A zero code hands the message and the ClassUsersDTO to the
 * management screen for display. Any other code goes to the shared error handler and hides the
 * more button, and transport failures end in an error toast.
 */
package classmanager.listener;

import android.app.Activity;
import android.view.View;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.basemodule.dto.ClassUsersDTO;
import com.teltator.teacher.class_manger.PersonManagerActivity;

//取得班级成员
public class PersonListCallback extends LoadingObserver<ClassUsersDTO> {

    public final PersonManagerActivity activity;

    public PersonListCallback(PersonManagerActivity activity, Activity hostActivity, boolean disableLoading) {
        super(hostActivity, disableLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int errorCode, String errorMsg, ClassUsersDTO classUsers) {
        if (errorCode == 0) {
            PersonManagerActivity.invokeRefreshUsers(activity, errorMsg, classUsers);
        } else {
            AppConfig.handleError(PersonManagerActivity.getListResultActivity(activity), errorCode, errorMsg);
            // Only the failure path changes the more button's visibility here, so it stays hidden
            // until something else shows it.
            activity.ivMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        ToastHelper.showError(PersonManagerActivity.getListToastActivity(activity), errorMsg);
    }

}
