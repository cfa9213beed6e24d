/*
 * Handles the server reply to an account cancellation request for CancelAccountVerifyActivity. A
 * zero code shows a success toast with fixed text and then opens the result screen with the server
 * message. Any other code, or a transport error, shows the server message as an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.CancelAccountVerifyActivity;

import app.http.LoadingObserver;
import app.util.ToastHelper;

public class CancelAccountResultCallback extends LoadingObserver {
    public final CancelAccountVerifyActivity cancelAccountVerifyActivity;

    /**
     * The verify activity is used for toasts and navigation, while the separate Activity and HUD
     * flag go only to LoadingObserver.
     */
    public CancelAccountResultCallback(CancelAccountVerifyActivity cancelAccountVerifyActivity, Activity activity, boolean showLoadingHUD) {
        super(activity, showLoadingHUD);
        this.cancelAccountVerifyActivity = cancelAccountVerifyActivity;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        if (code == 0) {
            ToastHelper.showSuccess(cancelAccountVerifyActivity, "注销成功");
            CancelAccountVerifyActivity.goToResult(cancelAccountVerifyActivity, message);
        } else {
            ToastHelper.showError(cancelAccountVerifyActivity, message);
        }
    }

    @Override
    public void onError(String message) {
        ToastHelper.showError(cancelAccountVerifyActivity, message);
    }
}
