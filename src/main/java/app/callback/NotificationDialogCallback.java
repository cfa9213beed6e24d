package app.callback;

import android.content.Intent;
import android.provider.Settings;

import com.teltator.teacher.activity.SplashScreenActivity;

import app.dialog.ConfirmDialog.ConfirmDialogListener;

/**
 * Buttons of the splash screen's notifications-off dialog. "Next time" goes on with the launch;
 * "turn on" opens the app's notification settings, and the launch goes on when they return.
 */
public class NotificationDialogCallback implements ConfirmDialogListener {
    public final SplashScreenActivity activity;

    public NotificationDialogCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.permissionHandled = true;
        activity.scheduleLaunch();
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivityForResult(intent, activity.notificationRequestCode);
    }
}
