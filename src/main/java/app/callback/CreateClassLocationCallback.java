/*
 * Permission-dialog listener for location on the class-creation screen. When permission is granted
 * and location services are on, it sets up the location client and loads the area list. When
 * services are off, it shows a prompt with only a confirm action. When permission is denied, it
 * shows an error toast and still loads the area list.
 */
package app.callback;

import android.content.Context;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.CreateClassActivity;

import app.dialog.ConfirmDialog;
import app.util.ToastHelper;
import app.util.permission.dialog.CallPhoneDialog;

public class CreateClassLocationCallback implements CallPhoneDialog.CallPhoneDialogListener {
    public final CreateClassActivity activity;
    public CreateClassLocationCallback(CreateClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(Context ctx) {
        // Granting the permission is not enough; the system location service must also be enabled
        // before the location client is set up.
        if (CreateClassActivity.isLocationEnabled(activity)) {
            CreateClassActivity.setUpLocationClient(activity);
            CreateClassActivity.loadAreaList(activity);
        } else {
            ConfirmDialog dialog = new ConfirmDialog(activity, new LocationSettingsDialogListener(this),
                    activity.getString(R.string.dialog_prompt_title),
                    "请打开位置服务");
            dialog.show();
            // setHideCancel is called after show(), so the prompt is already on screen when the
            // cancel option is hidden.
            dialog.setHideCancel(true);
        }
    }

    @Override
    public void onPermissionDenied(Context ctx) {
        ToastHelper.showError(activity.activity, ctx.getResources().getString(R.string.toast_location_fail));
        // The area list loads even without location, so the user can still pick an area by hand.
        CreateClassActivity.loadAreaList(activity);
    }
}
