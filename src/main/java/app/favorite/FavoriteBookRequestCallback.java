/*
 * Receives the reply to a favorite-book change, whose body is not read. Code 0 makes the activity
 * refresh, using the message and the mode given at construction. Any other code goes to the shared
 * error handler, and a failed request shows an error toast.
 */
package app.favorite;

import android.app.Activity;

import com.teltator.teacher.favorite_book.NewFavoriteBookActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class FavoriteBookRequestCallback extends LoadingObserver {

	public final NewFavoriteBookActivity bookActivity;
	public final int mode;

	public FavoriteBookRequestCallback(NewFavoriteBookActivity bookActivity, Activity activity, boolean showLoading, int mode) {
		super(activity, showLoading);
		this.bookActivity = bookActivity;
		this.mode = mode;
	}

	@Override
	public void onSuccess(int code, String msg, Object data) {
		if (code == 0) {
			NewFavoriteBookActivity.refresh(bookActivity, msg, mode);
		} else {
			AppConfig.handleError(NewFavoriteBookActivity.getViewActivity(bookActivity), code, msg);
		}
	}

	@Override
	public void onError(String message) {
		ToastHelper.showError(NewFavoriteBookActivity.getContextActivity(bookActivity), message);
	}
}
