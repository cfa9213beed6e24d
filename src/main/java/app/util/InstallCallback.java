package app.util;

import android.content.Context;

import app.util.dialog.CallPhoneDialog;

import com.teltator.teacher.R;

/**
 * Handles the install prompt. Confirming starts the download, and failure shows the install-failed
 * error toast.
 */
public final class InstallCallback implements CallPhoneDialog.CallPhoneDialogListener {

    @Override
    public void onConfirm(Context context) {
        UpdateManager.startDownload();
    }

    @Override
    public void onFailure(Context context) {
        String message = context.getResources().getString(R.string.toast_install_fail);
        ToastHelper.showError(UpdateManager.getCurrentActivity(), message);
    }
}
