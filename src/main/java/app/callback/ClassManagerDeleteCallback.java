/*
 * Handles the server reply to a class free-status change. On code zero, the activity applies the
 * stored status to the stored class entry along with the server message. Any other code goes to
 * AppConfig's error handler, and transport failures are shown as an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.ClassManagerActivity;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class ClassManagerDeleteCallback extends LoadingObserver {
    public final ClassManagerActivity classManagerActivity;
    public final TeacherClassDTO dto;
    /**
     * The status value to apply locally once the server returns code zero.
     */
    public final Byte status;

    public ClassManagerDeleteCallback(ClassManagerActivity classManagerActivity, Activity activity, boolean showProgress, TeacherClassDTO dto, Byte status) {
        super(activity, showProgress);
        this.classManagerActivity = classManagerActivity;
        this.dto = dto;
        this.status = status;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        if (code == 0) {
            ClassManagerActivity.applyFreeStatus(classManagerActivity, dto, status, message);
        } else {
            AppConfig.handleError(classManagerActivity.activity, code, message);
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        ToastHelper.showError(classManagerActivity.activity, error);
    }
}
