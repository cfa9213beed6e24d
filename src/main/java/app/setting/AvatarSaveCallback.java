package app.setting;

import android.app.Activity;

import com.teltator.teacher.setting.UserInfoActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.PreferenceUtil;
import app.util.ToastHelper;

/**
 * Result of saving the uploaded avatar URL for the teacher. On success the cached user takes the
 * new URL and the screen shows it.
 */
public class AvatarSaveCallback extends LoadingObserver {

    public final UserInfoActivity userInfoActivity;
    public final String avatarUrl;

    public AvatarSaveCallback(UserInfoActivity userInfoActivity, Activity activity, boolean showLoading, String avatarUrl) {
        super(activity, showLoading);
        this.userInfoActivity = userInfoActivity;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        userInfoActivity.uploading = false;
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        if (code == 0) {
            if (AppConfig.currentUser != null) {
                AppConfig.currentUser.setAvatarUrl(avatarUrl);
                PreferenceUtil.putObject(userInfoActivity.activity, AppConfig.PREF_CURRENT_USER, AppConfig.currentUser);
            }
            ToastHelper.showSuccess(userInfoActivity.activity, "修改成功");
            userInfoActivity.showAvatar();
        } else {
            AppConfig.handleError(userInfoActivity.activity, code, msg);
        }
    }

    @Override
    public void onError(String message) {
        ToastHelper.showError(userInfoActivity.activity, message);
    }
}
