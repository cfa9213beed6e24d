/*
 * LoadingObserver for a PicturesBrowserActivity request whose reply is ignored. Success with any
 * code and errors both do nothing here, so the result of the request has no effect in this class.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.PicturesBrowserActivity;

import app.http.LoadingObserver;

public class PicturesBrowserNoOpCallback extends LoadingObserver {
    public final PicturesBrowserActivity picturesBrowserActivity;

    public PicturesBrowserNoOpCallback(PicturesBrowserActivity picturesBrowserActivity, Activity activity, boolean showLoadingHUD) {
        super(activity, showLoadingHUD);
        this.picturesBrowserActivity = picturesBrowserActivity;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        //  Do nothing
    }

    @Override
    public void onError(String message) {
        //  Do nothing
    }
}
