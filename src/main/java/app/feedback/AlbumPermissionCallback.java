/*
 * Handles the answer from the storage permission dialog shown when the user picks images from the
 * gallery on the feedback screen. It reaches the activity through the listener that created it. A
 * grant opens the gallery for that activity, and a denial shows an error toast with a fixed
 * message.
 */
package app.feedback;

import android.content.Context;

import com.teltator.teacher.feed_back.FeedbackActivity;

import app.util.ToastHelper;
import app.util.permission.dialog.CallPhoneDialog;

public class AlbumPermissionCallback implements CallPhoneDialog.CallPhoneDialogListener {

    private final FeedbackPermissionListener feedbackActivity;

    public AlbumPermissionCallback(FeedbackPermissionListener feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void onPermissionGranted(Context context) {
        FeedbackActivity.openGallery3(feedbackActivity.activity);
    }

    @Override
    public void onPermissionDenied(Context context) {
        ToastHelper.showError(FeedbackActivity.getOwnerActivity(feedbackActivity.activity), "无法访问相册");
    }
}
