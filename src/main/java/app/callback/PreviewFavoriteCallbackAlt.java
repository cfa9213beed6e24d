/*
 * Handles a reply from the favorite-preview screen. On a zero state it removes the question
 * through PreviewFavoriteActivity.removeQuestion with the message and requestCode. Other states
 * are passed to AppConfig.handleError, and transport failures show an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.PreviewFavoriteActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class PreviewFavoriteCallbackAlt extends LoadingObserver {
    public final PreviewFavoriteActivity hostActivity;
    /**
     * Set once in the constructor and only read when the request succeeds.
     */
    public final int requestCode;

    public PreviewFavoriteCallbackAlt(PreviewFavoriteActivity hostActivity, Activity activity, boolean showLoading, int requestCode) {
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
     * Toasts on hostActivity.activity, the same context that handleError uses.
     */
    @Override
    public void onError(String message) {
        ToastHelper.showError(this.hostActivity.activity, message);
    }
}
