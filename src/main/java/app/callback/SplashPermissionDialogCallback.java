/*
 * Listener for the permission explanation dialog shown at splash. Whether permission ends up
 * granted or denied, it moves on to the splash screen's notification check, and on denial it first
 * shows an error toast about the read/write permission.
 */
package app.callback;

import android.content.Context;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.SplashScreenActivity;

import app.util.ToastHelper;
import app.util.permission.dialog.CallPhoneDialog;

public class SplashPermissionDialogCallback implements CallPhoneDialog.CallPhoneDialogListener {
    /**
     * Reaches the splash activity through a chain: this request's owner callback holds the
     * activity, so owner.owner.activity is that activity.
     */
    public final SplashPermissionRequest owner;

    public SplashPermissionDialogCallback(SplashPermissionRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionGranted(Context ctx) {
        SplashScreenActivity.triggerNotificationCheck(owner.owner.activity);
    }

    @Override
    public void onPermissionDenied(Context ctx) {
        ToastHelper.showError(owner.owner.activity.activity, ctx.getResources().getString(R.string.toast_read_write_fail));
        // Denial does not stop startup; the notification check runs on both paths.
        SplashScreenActivity.triggerNotificationCheck(owner.owner.activity);
    }
}
