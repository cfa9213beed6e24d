/*
 * Responds to the phone-permission dialog. When permission is granted, it opens the dialer with
 * the number shown in the activity's mobile text view. When it is denied, it shows an error toast.
 */
package app.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.ToastHelper;
import app.util.permission.dialog.CallPhoneDialog;

import com.teltator.teacher.setting.AbountActivity;

public class CallPhoneListener implements CallPhoneDialog.CallPhoneDialogListener {

    public final AbountActivity activity;

    public CallPhoneListener(AbountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(Context context) {
        String phone = activity.tvMobile.getText().toString().trim();
        // The text is trimmed first, so a field holding only spaces counts as empty and no dialer
        // opens.
        if (phone != null && !phone.equals("")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // FLAG_ACTIVITY_NEW_TASK starts the dialer in a task of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onPermissionDenied(Context context) {
        ToastHelper.showError(activity, "无法使用电话");
    }
}
