/*
 * Handles a ClassManagerFamilyActivity request reply. Code 0 calls showToastAndFinish with the
 * server message, other codes go to AppConfig.handleError, and a request error shows a toast after
 * the base-class handling.
 */
package classmanager.listener;

import android.app.Activity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.class_manger.ClassManagerFamilyActivity;

public class ClassFamilyLoadCallback extends LoadingObserver {

    public final ClassManagerFamilyActivity activity;

    public ClassFamilyLoadCallback(ClassManagerFamilyActivity activity2, Activity activity3, boolean loading) {
        super(activity3, loading);
        this.activity = activity2;
    }

    @Override
    public void onResult(int code, String msg, Object obj) {
        if (code == 0)
            ClassManagerFamilyActivity.showToastAndFinish(activity, msg);
        else
            AppConfig.handleError(ClassManagerFamilyActivity.getRequestActivity(activity), code, msg);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        ToastHelper.showError(ClassManagerFamilyActivity.getApiActivity(activity), msg);
    }
}
