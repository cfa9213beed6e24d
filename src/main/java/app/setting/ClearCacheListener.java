/*
 * Confirm-dialog listener that calls AccountSettingActivity.logoutFrom on the stored activity when
 * the user confirms, and does nothing on cancel.
 */
package app.setting;

import app.dialog.ConfirmDialog;

import com.teltator.teacher.setting.AccountSettingActivity;

public class ClearCacheListener implements ConfirmDialog.ConfirmDialogListener {

    public final AccountSettingActivity activity;

    public ClearCacheListener(AccountSettingActivity accountSettingActivity) {
        this.activity= accountSettingActivity;
    }

    @Override
    public void onConfirm() {
        AccountSettingActivity.logoutFrom(activity);
    }

    /**
     * Cancelling leaves the activity and its state untouched.
     */
    @Override
    public void onCancel() {
    }
}
