/*
 * Reacts to the capture menu choices on the feedback screen by showing a permission dialog before
 * any media access. The gallery asks for storage write and read and continues in
 * AlbumPermissionCallback. The camera adds the camera permission and continues in
 * CameraPermissionCallback. Both callbacks read the activity through the public field.
 */
package app.feedback;

import com.teltator.teacher.feed_back.FeedbackActivity;

import app.dialog.CaptureMenuDialog;
import app.util.permission.dialog.AgreementConstants;
import app.util.permission.dialog.CallPhoneDialog;

public class FeedbackPermissionListener implements CaptureMenuDialog.CaptureMenuListener {
    public final FeedbackActivity activity;

    public FeedbackPermissionListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onPickFromGallery() {
        CallPhoneDialog.show(FeedbackActivity.getDialogActivity(activity),
                new AlbumPermissionCallback(this), AgreementConstants.STORAGE_WRITE, AgreementConstants.STORAGE_READ);
    }

    @Override
    public void onCapture() {
        CallPhoneDialog.show(FeedbackActivity.getCameraActivity(activity),
                new CameraPermissionCallback(this), AgreementConstants.CAMERA, AgreementConstants.STORAGE_WRITE,
                AgreementConstants.STORAGE_READ);
    }
}
