/*
 * Receives the favorite book list. Code 0 passes the message and the list to the activity's
 * setBooks. Any other code goes to the shared error handler, and a failed request shows its
 * message as an error toast. The loading flag is handed to the base observer.
 */
package app.favorite;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;
import com.teltator.teacher.favorite_book.NewFavoriteBookActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class FavoriteBookListCallback extends LoadingObserver<List<TemplateBookCollectionDTO>> {

	public final NewFavoriteBookActivity bookActivity;

	public FavoriteBookListCallback(NewFavoriteBookActivity bookActivity, Activity activity, boolean showLoading) {
		super(activity, showLoading);
		this.bookActivity = bookActivity;
	}

	@Override
	public void onSuccess(int code, String msg, List<TemplateBookCollectionDTO> data) {
		if (code == 0) {
			NewFavoriteBookActivity.setBooks(bookActivity, msg, data);
		} else {
			AppConfig.handleError(NewFavoriteBookActivity.getHostActivity(bookActivity), code, msg);
		}
	}

	@Override
	public void onError(String message) {
		ToastHelper.showError(NewFavoriteBookActivity.getAnchorActivity(bookActivity), message);
	}
}
