/*
 * Handles the reply to a request from the favorite-preview screen. A zero state calls
 * PreviewFavoriteActivity.removeQuestion with the message and the stored requestCode. Other states
 * go to AppConfig.handleError, and transport errors show an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.PreviewFavoriteActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class PreviewFavoriteCallback extends LoadingObserver {
    public final PreviewFavoriteActivity hostActivity;
    /**
     * Fixed when the observer is built and passed unchanged to removeQuestion on success.
     */
    public final int requestCode;

    public PreviewFavoriteCallback(PreviewFavoriteActivity hostActivity, Activity activity, boolean showLoading, int requestCode) {
        super(activity, showLoading);
        this.hostActivity = hostActivity;
        this.requestCode = requestCode;
    }

    @Override
    public void onResult(int state, String message, Object data) {
        if (state == 0) {
            PreviewFavoriteActivity.removeQuestion(hostActivity, message, this.requestCode);
        } else {
            AppConfig.handleError(this.hostActivity.activity, state, message);
        }
    }

    /**
     * Errors are shown on hostActivity.activity, the same context that handleError receives.
     */
    @Override
    public void onError(String message) {
        ToastHelper.showError(this.hostActivity.activity, message);
    }
}
