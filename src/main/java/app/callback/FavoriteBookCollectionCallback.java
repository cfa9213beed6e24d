/*
 * Receives a book's collection data for the favorite-book details screen. On a zero state it
 * applies the collection together with the book id and name read back from the activity. Other
 * states go to AppConfig.handleError, and transport errors show an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.FavoriteBookDetailsActivity;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class FavoriteBookCollectionCallback extends LoadingObserver<TemplateBookCollectionDTO> {
    public final FavoriteBookDetailsActivity hostActivity;

    public FavoriteBookCollectionCallback(FavoriteBookDetailsActivity hostActivity, Activity activity, boolean showLoading) {
        super(activity, showLoading);
        this.hostActivity = hostActivity;
    }

    @Override
    public void onResult(int state, String message, TemplateBookCollectionDTO collection) {
        if (state == 0) {
            // The id and name are read from the activity when the reply arrives, not taken from
            // the response.
            FavoriteBookDetailsActivity.applyBook(this.hostActivity, FavoriteBookDetailsActivity.getBookId(this.hostActivity), FavoriteBookDetailsActivity.getBookName(this.hostActivity), collection);
        } else {
            AppConfig.handleError(this.hostActivity.activity, state, message);
        }
    }

    @Override
    public void onError(String message) {
        ToastHelper.showError(this.hostActivity.activity, message);
    }
}
