package app.setting;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.setting.UserInfoActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

/**
 * Result of uploading the cropped avatar file. The returned URL is then saved as the user's avatar.
 */
public class UploadAvatarCallback extends LoadingObserver<UploadFileResultDTO> {

    public final UserInfoActivity userInfoActivity;

    public UploadAvatarCallback(UserInfoActivity userInfoActivity, Activity activity, boolean showLoading) {
        super(activity, showLoading);
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onSuccess(int code, String msg, UploadFileResultDTO data) {
        // The flag is cleared first, or submitAvatarUrl would drop the call as a repeat.
        userInfoActivity.uploading = false;
        if (code == 0 && data != null) {
            userInfoActivity.submitAvatarUrl(data.getUrl());
        } else {
            AppConfig.handleError(userInfoActivity.activity, code, msg);
        }
    }

    @Override
    public void onError(String message) {
        userInfoActivity.uploading = false;
        ToastHelper.showError(userInfoActivity.activity, message);
    }
}
