package app.setting;

import com.teltator.teacher.setting.UserInfoActivity;

import app.dialog.CaptureMenuDialog;

/**
 * The avatar's capture menu: take a photo or pick one from the gallery; both end in the crop.
 */
public class UserInfoDialogListener implements CaptureMenuDialog.CaptureMenuListener {

    public final UserInfoActivity activity;

    public UserInfoDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCapture() {
        activity.takePhoto();
    }

    @Override
    public void onPickFromGallery() {
        activity.pickImage();
    }

    @Override
    public void onCancel() {
    }
}
