/*
 * Handles the update dialog's buttons: cancel saves the version under the key that
 * shouldPromptVersion reads, and confirm starts the update flow.
 */
package app.util;

import app.dialog.VersionUpdateDialog;

public final class VersionCancelCallback implements VersionUpdateDialog.VersionUpdateListener {
    @Override
    public void onCancel(Integer version) {
        PreferenceUtil.putObject(UpdateManager.getCurrentActivity(), "cancle_version_code", version);
    }
    @Override
    public void onConfirm() {
        UpdateManager.startUpdateFlow();
    }
}
