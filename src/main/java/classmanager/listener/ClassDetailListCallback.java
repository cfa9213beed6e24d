/*
 * Handles the reply to the class member list request for ClassDetailActivity. Code 0 passes the
 * message and the ClassUsersDTO to bindClassUsers. Any other code goes to AppConfig.handleError,
 * and a request error runs the LoadingObserver handling, then shows a toast.
 */
package classmanager.listener;

import android.app.Activity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.basemodule.dto.ClassUsersDTO;
import com.teltator.teacher.class_manger.ClassDetailActivity;

/**
 * 列表状态回调监听器
 */
public class ClassDetailListCallback extends LoadingObserver<ClassUsersDTO> {

    public final ClassDetailActivity activity;

    /**
     * activity2 receives the results; activity3 and loading go to the LoadingObserver base.
     */
    public ClassDetailListCallback(ClassDetailActivity activity2, Activity activity3, boolean loading) {
        super(activity3, loading);
        this.activity = activity2;
    }

    @Override
    public void onResult(int code, String msg, ClassUsersDTO data) {
        if (code == 0)
            ClassDetailActivity.bindClassUsers(activity, msg, data);
        else
            AppConfig.handleError(ClassDetailActivity.getActivity(activity), code, msg);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        ToastHelper.showError(ClassDetailActivity.getHostActivity(activity), msg);
    }
}
