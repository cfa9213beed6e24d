/*
 * Receives the camera and storage permission outcome for the book feedback screen and reaches the
 * activity through the BookPermissionListener that created it. Granting opens the camera for that
 * activity. Denying shows the camera failure string resource as an error toast.
 */
package app.feedback;

import android.content.Context;

import com.teltator.teacher.R;
import com.teltator.teacher.feed_back.FeedbackBookActivity;

import app.util.ToastHelper;
import app.util.permission.dialog.CallPhoneDialog;

public class BookCameraPermissionCallback implements CallPhoneDialog.CallPhoneDialogListener {

    private final BookPermissionListener grade;

    public BookCameraPermissionCallback(BookPermissionListener grade) {
        this.grade = grade;
    }

    @Override
    public void onPermissionGranted(Context context) {
        FeedbackBookActivity.openCameraFor(grade.activity);
    }

    @Override
    public void onPermissionDenied(Context context) {
        ToastHelper.showError(FeedbackBookActivity.getCurrentActivity(grade.activity),
                context.getResources().getString(R.string.toast_camera_fail));
    }
}
