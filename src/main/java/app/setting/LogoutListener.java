/*
 * Confirm-dialog listener. On confirm, it clears the session through AppConfig and then logs out
 * using the host activity and a null string. Cancel does nothing.
 */
package app.setting;

import app.core.AppConfig;
import app.dialog.ConfirmDialog;

import com.teltator.teacher.setting.AccountSettingActivity;

public class LogoutListener implements ConfirmDialog.ConfirmDialogListener {

    public final AccountSettingActivity activity;

    public LogoutListener(AccountSettingActivity accountSettingActivity) {
        this.activity = accountSettingActivity;
    }

    @Override
    public void onConfirm() {
        // The session is cleared before logout runs, and the two calls take activities from
        // different getters.
        AppConfig.clearSessionAndLogout(AccountSettingActivity.getActivity(activity));
        AppConfig.logout(AccountSettingActivity.getHostActivity(activity), (String) null);
    }

    @Override
    public void onCancel() {
    }
}
