/*
 * Handles a ClassDetailActivity request reply. Code 0 calls showToastAndRefresh with the server
 * message, and any other code goes to AppConfig.handleError.
 */
package classmanager.listener;

import android.app.Activity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.class_manger.ClassDetailActivity;

/**
 * 请求回调监听器
 */
public class ClassDetailSaveCallback extends LoadingObserver {

    public final ClassDetailActivity activity;

    public ClassDetailSaveCallback(ClassDetailActivity activity2, Activity activity3, boolean loading) {
        super(activity3, loading);
        this.activity = activity2;
    }

    @Override
    public void onResult(int code, String msg, Object data) {
        if (code == 0)
            ClassDetailActivity.showToastAndRefresh(activity, msg);
        else
            AppConfig.handleError(ClassDetailActivity.getCurrentActivity(activity), code, msg);
    }

    @Override
    public void onError(String msg) {
        // The base class handles the error first; the error toast is shown after it.
        super.onError(msg);
        ToastHelper.showError(ClassDetailActivity.getBaseActivity(activity), msg);
    }
}
