/*
 * Observer for a request from the favorite-book details screen. Both its result handler and its
 * error handler have empty bodies, so the reply produces no change on the screen.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.FavoriteBookDetailsActivity;

import app.http.LoadingObserver;

public class FavoriteBookCallback extends LoadingObserver {
    public final FavoriteBookDetailsActivity hostActivity;

    public FavoriteBookCallback(FavoriteBookDetailsActivity hostActivity, Activity activity, boolean showLoading) {
        super(activity, showLoading);
        this.hostActivity = hostActivity;
    }

    @Override
    public void onResult(int state, String message, Object data) {

    }

    @Override
    public void onError(String message) {

    }
}
