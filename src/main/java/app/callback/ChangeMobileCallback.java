/*
 * Handles the server reply to a mobile-number change. A zero state passes the message and the new
 * number to ChangeMobileActivity.notifyMobileChanged. Any other state, and any transport error,
 * shows the message as an error toast on the host activity.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.ChangeMobileActivity;

import app.http.LoadingObserver;
import app.util.ToastHelper;

public class ChangeMobileCallback extends LoadingObserver {
    /**
     * The number sent in the request, kept so the success path can pass it on.
     */
    public final String phone;
    public final ChangeMobileActivity hostActivity;

    public ChangeMobileCallback(ChangeMobileActivity hostActivity, Activity activity, boolean showLoading, String phone) {
        // activity and showLoading go to LoadingObserver, and hostActivity is kept for the result
        // handlers.
        super(activity, showLoading);
        this.hostActivity = hostActivity;
        this.phone = phone;
    }

    @Override
    public void onResult(int state, String message, Object data) {
        if (state == 0) {
            ChangeMobileActivity.notifyMobileChanged(this.hostActivity, message, phone);
        } else {
            ToastHelper.showError(this.hostActivity, message);
        }
    }

    @Override
    public void onError(String message) {
        ToastHelper.showError(this.hostActivity, message);
    }
}
