/*
 * Acts on the outcome of a permission dialog. When permission is granted, it opens
 * NewCameraActivity for a result. When it is denied, it shows an error toast from a string
 * resource. The caller supplies the activity that receives the result and the request code that
 * result is matched against.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.NewCameraActivity;

import app.util.ToastHelper;
import app.util.permission.dialog.CallPhoneDialog;

public final class CameraLaunchCallback implements CallPhoneDialog.CallPhoneDialogListener {

    /**
     * Request Code
     */
    public final int requestCode;
    /**
     * activity
     */
    public final Activity activity;


    /**
     * Create Request Camera Callback
     *
     * @param activity    activity
     * @param requestCode the request code
     */
    public CameraLaunchCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }


    @Override
    public void onPermissionGranted(Context ctx) {
        Intent carmeraIntent = new Intent(ctx, NewCameraActivity.class);
        // The stored activity starts the intent rather than ctx, so the result comes back to that
        // activity tagged with requestCode.
        activity.startActivityForResult(carmeraIntent, requestCode);
    }


    @Override
    public void onPermissionDenied(Context ctx) {
        ToastHelper.showError(this.activity, ctx.getResources().getString(R.string.toast_camera_fail));
    }
}
