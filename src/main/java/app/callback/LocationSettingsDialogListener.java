/*
 * Confirm dialog listener that opens the system location settings screen for the owner's activity;
 * cancel does nothing.
 */
package app.callback;

import android.content.Intent;
import android.provider.Settings;

import app.dialog.ConfirmDialog.ConfirmDialogListener;

public class LocationSettingsDialogListener implements ConfirmDialogListener {
    public final CreateClassLocationCallback owner;

    public LocationSettingsDialogListener(CreateClassLocationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Uses request code 887, so the result comes back to that activity's onActivityResult with
        // that code.
        owner.activity.startActivityForResult(intent, 887);
    }
}
