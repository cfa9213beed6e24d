/*
 * Handles the camera and storage permission outcome on the feedback screen, reaching the activity
 * through the FeedbackPermissionListener that created it. Granting opens the camera. Denying shows
 * the camera failure string resource as an error toast.
 */
package app.feedback;

import android.content.Context;

import com.teltator.teacher.R;
import com.teltator.teacher.feed_back.FeedbackActivity;

import app.util.ToastHelper;
import app.util.permission.dialog.CallPhoneDialog;

public class CameraPermissionCallback implements CallPhoneDialog.CallPhoneDialogListener {

    private final FeedbackPermissionListener feedbackActivity;

    public CameraPermissionCallback(FeedbackPermissionListener feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void onPermissionGranted(Context context) {
        FeedbackActivity.openCamera(feedbackActivity.activity);
    }

    @Override
    public void onPermissionDenied(Context context) {
        ToastHelper.showError(FeedbackActivity.getGalleryActivity(feedbackActivity.activity), context.getResources().getString(R.string.toast_camera_fail));
    }
}
