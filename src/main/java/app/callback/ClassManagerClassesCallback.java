/*
 * Receives the teacher's class list for the class manager screen. When the code is zero and data
 * is present, the screen's list is replaced. A non-zero code goes to the shared AppConfig error
 * handler, and transport errors show an error toast after the base observer has handled them.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.ClassManagerActivity;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class ClassManagerClassesCallback extends LoadingObserver<List<TeacherClassDTO>> {
    public final ClassManagerActivity classManagerActivity;

    public ClassManagerClassesCallback(ClassManagerActivity classManagerActivity, Activity activity, boolean showProgress) {
        super(activity, showProgress);
        this.classManagerActivity = classManagerActivity;
    }

    /**
     * On completion, the base observer's own work runs first and then the pull-to-refresh
     * animation is stopped.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        classManagerActivity.refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(int code, String message, List<TeacherClassDTO> data) {
        if (code == 0) {
            // When the code is zero but the data is null, the current list is left untouched.
            if (data != null) {
                ClassManagerActivity.setClassList(classManagerActivity, data);
            }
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
