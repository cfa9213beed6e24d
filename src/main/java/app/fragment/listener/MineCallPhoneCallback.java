/*
 * Handles the result of the call-phone permission dialog for MineFragment. When permission is
 * granted, it opens the dialer with the number shown in the tvMobile view; when it is denied, it
 * shows an error toast.
 */
package app.fragment.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.teltator.teacher.fragment.MineFragment;

import app.util.ToastHelper;
import app.util.permission.dialog.CallPhoneDialog;

public class MineCallPhoneCallback implements CallPhoneDialog.CallPhoneDialogListener {

    public final MineFragment fragment;

    public MineCallPhoneCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(Context context) {
        String phoneNumber = fragment.tvMobile.getText().toString().trim();
        // An empty number after trimming skips the dialer entirely.
        if (phoneNumber != null && !phoneNumber.equals("")) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent adialPhoneNumber = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            // FLAG_ACTIVITY_NEW_TASK starts the dialer as its own task.
            adialPhoneNumber.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(adialPhoneNumber);
        }
    }

    @Override
    public void onPermissionDenied(Context context) {
        ToastHelper.showError(fragment.getActivity(), "无法使用电话");
    }
}
