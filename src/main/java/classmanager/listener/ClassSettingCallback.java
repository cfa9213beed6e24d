/*
 * Applies a class setting change once the server accepts it, passing the requested type to the
 * settings screen. Other codes go to the shared error handler, and transport failures end in an
 * error toast.
 */
package classmanager.listener;

import android.app.Activity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.class_manger.ClassManagerSettingActivity;

//班级设置
public class ClassSettingCallback extends LoadingObserver {

    public final ClassManagerSettingActivity activity;
    /**
     * Value sent with the request; it is applied only on a zero reply code, so a failed request
     * leaves the screen's state as it was.
     */
    public final Byte type;

    public ClassSettingCallback(ClassManagerSettingActivity activity, Activity hostActivity, boolean disableLoading, Byte type) {
        super(hostActivity, disableLoading);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(int errorCode, String errorMsg, Object response) {
        if (errorCode == 0) {
            ClassManagerSettingActivity.updateFreeStatus(activity, type);
        } else {
            AppConfig.handleError(ClassManagerSettingActivity.getCallbackActivity(activity), errorCode, errorMsg);
        }
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        ToastHelper.showError(ClassManagerSettingActivity.getRequestActivity(activity), errorMsg);
    }

}
