/*
 * Answers the permission dialog shown by UpdateManager: a grant starts the APK download, and a
 * denial shows an install-failure error toast on the current activity.
 */
package app.util;

import android.content.Context;

import app.util.permission.dialog.CallPhoneDialog;

import com.teltator.teacher.R;

public final class InstallCallback implements CallPhoneDialog.CallPhoneDialogListener {

    @Override
    public void onPermissionGranted(Context context) {
        UpdateManager.startDownload();
    }

    @Override
    public void onPermissionDenied(Context context) {
        String message = context.getResources().getString(R.string.toast_install_fail);
        ToastHelper.showError(UpdateManager.getCurrentActivity(), message);
    }
}
