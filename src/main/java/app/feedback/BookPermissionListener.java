/*
 * Reacts to the capture menu choices on the book feedback screen. The cancel choice does nothing.
 */
package app.feedback;

import com.teltator.teacher.feed_back.FeedbackBookActivity;

import app.dialog.CaptureMenuDialog;
import app.util.permission.dialog.AgreementConstants;
import app.util.permission.dialog.CallPhoneDialog;

public class BookPermissionListener implements CaptureMenuDialog.CaptureMenuListener {

    public final FeedbackBookActivity activity;

    public BookPermissionListener(FeedbackBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    /**
     * Gallery picking opens the gallery directly, with no permission dialog in front of it.
     */
    @Override
    public void onPickFromGallery() {
        FeedbackBookActivity.openGalleryFor(activity);
    }

    /**
     * Capturing first asks for camera, storage write and storage read permissions. It passes
     * itself to BookCameraPermissionCallback, which opens the camera on grant.
     */
    @Override
    public void onCapture() {
        CallPhoneDialog.show(FeedbackBookActivity.getCameraActivity(activity),
                new BookCameraPermissionCallback(this), AgreementConstants.CAMERA, AgreementConstants.STORAGE_WRITE,
                AgreementConstants.STORAGE_READ);
    }
}
