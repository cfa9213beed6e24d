/*
 * Handles the reply to a class nickname change. On code 0 it shows the message, writes the new
 * nickname into the screen's name view and its classUser, then posts an event on the default
 * EventBus. Other codes go to AppConfig.handleError, and request errors show a toast.
 */
package classmanager.listener;

import android.app.Activity;

import app.core.AppConfig;
import app.event.UrlListHolder;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.class_manger.ClassDetailActivity;
import com.teltator.teacher.class_manger.ClassManagerFamilyActivity;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 昵称通知监听器
 */
public class ClassFamilyNickNameCallback extends LoadingObserver {

    public final ClassManagerFamilyActivity activity;
    /**
     * The nickname that was submitted, kept so that the success path applies the value that was
     * sent.
     */
    public final String nickName;

    public ClassFamilyNickNameCallback(ClassManagerFamilyActivity activity2, Activity activity3, boolean loading, String nickName2) {
        super(activity3, loading);
        this.activity = activity2;
        this.nickName = nickName2;
    }

    @Override
    public void onResult(int code, String msg, Object obj) {
        if (code == 0) {
            ToastHelper.showSuccess(ClassManagerFamilyActivity.getListenerActivity(activity), msg);
            // The view and the held classUser are both updated, so the screen and later reads of
            // classUser agree without a reload.
            activity.tvStudentName.setText(nickName);
            activity.classUser.setClassNickName(nickName);
            // The event holds a one-element list with the string "ClassDetailActivity".
            EventBus.getDefault().post(new UrlListHolder(Arrays.asList(ClassDetailActivity.class.getSimpleName())));
        } else {
            AppConfig.handleError(ClassManagerFamilyActivity.getContextActivity(activity), code, msg);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        ToastHelper.showError(ClassManagerFamilyActivity.getDialogActivity(activity), msg);
    }
}
