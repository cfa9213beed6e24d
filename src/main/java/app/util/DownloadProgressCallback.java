/*
 * Relays events from the APK download thread to the UI thread of UpdateManager's current activity,
 * where it updates or dismisses the shared progress HUD. A failure also shows an error toast.
 */
package app.util;

import com.teltator.teacher.R;

import app.update.ApkDownloadThread;

public final class DownloadProgressCallback implements ApkDownloadThread.DownloadListener {

    @Override
    public void onProgress(int progress) {
        UpdateManager.getCurrentActivity().runOnUiThread(() -> {
            // The HUD is touched only while it exists and is showing, so events arriving after it
            // was dismissed are ignored.
            if (UpdateManager.getProgressHud() != null && UpdateManager.getProgressHud().isShowing()) {
                UpdateManager.getProgressHud().setProgress(progress);
            }
        });
    }

    @Override
    public void onSuccess() {
        UpdateManager.getCurrentActivity().runOnUiThread(() -> {
            if (UpdateManager.getProgressHud() != null && UpdateManager.getProgressHud().isShowing()) {
                UpdateManager.getProgressHud().dismiss();
            }
        });
    }

    @Override
    public void onFailure() {
        UpdateManager.getCurrentActivity().runOnUiThread(() -> {
            if (UpdateManager.getProgressHud() != null && UpdateManager.getProgressHud().isShowing()) {
                UpdateManager.getProgressHud().dismiss();
            }
            ToastHelper.showError(UpdateManager.getCurrentActivity(),
                    UpdateManager.getCurrentActivity().getString(R.string.toast_down_file_error));
        });
    }
}
