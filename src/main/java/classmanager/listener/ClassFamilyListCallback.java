/*
 * Receives the guardian list for the student shown in ClassManagerFamilyActivity. Code 0 passes
 * the message and the list to showGuardians, other codes go to AppConfig.handleError, and a
 * request error shows an error toast.
 */
package classmanager.listener;

import android.app.Activity;

import app.http.LoadingCallback;
import app.util.ToastHelper;

import com.teltator.teacher.basemodule.dto.GuardianBindStudentVo;
import com.teltator.teacher.class_manger.ClassManagerFamilyActivity;

import java.util.List;

import app.core.AppConfig;

/**
 * 列表回调监听器
 */
public class ClassFamilyListCallback extends LoadingCallback<List<GuardianBindStudentVo>> {

    public final ClassManagerFamilyActivity activity;

    /**
     * activity2 receives the results; activity3 and loading go to the LoadingCallback base.
     */
    public ClassFamilyListCallback(ClassManagerFamilyActivity activity2, Activity activity3, boolean loading) {
        super(activity3, loading);
        this.activity = activity2;
    }

    @Override
    public void onResult(int code, String msg, List<GuardianBindStudentVo> obj) {
        if (code == 0)
            ClassManagerFamilyActivity.showGuardians(activity, msg, obj);
        else
            AppConfig.handleError(ClassManagerFamilyActivity.getToastActivity(activity), code, msg);
    }

    /**
     * This callback extends LoadingCallback, not LoadingObserver, and this override does not call
     * super.onError, so the toast is its only effect.
     */
    @Override
    public void onError(String msg) {
        ToastHelper.showError(ClassManagerFamilyActivity.getCallbackActivity(activity), msg);
    }
}
