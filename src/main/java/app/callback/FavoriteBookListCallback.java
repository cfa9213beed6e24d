/*
 * Receives the favorite book collection list for FavoriteBookActivity. Code 0 hands the message
 * and the list to the activity's setBookList. Other codes go to AppConfig.handleError, and
 * transport errors become an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.FavoriteBookActivity;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import java.util.List;

public class FavoriteBookListCallback extends LoadingObserver<List<TemplateBookCollectionDTO>> {
    public final FavoriteBookActivity favoriteBookActivity;

    public FavoriteBookListCallback(FavoriteBookActivity favoriteBookActivity, Activity activity, boolean showLoadingHUD) {
        super(activity, showLoadingHUD);
        this.favoriteBookActivity = favoriteBookActivity;
    }

    @Override
    public void onSuccess(int code, String message, List<TemplateBookCollectionDTO> data) {
        // Errors and toasts use favoriteBookActivity.activity rather than the Activity given to
        // the constructor, which goes only to LoadingObserver.
        if (code == 0)
            FavoriteBookActivity.setBookList(favoriteBookActivity, message, data);
        else
            AppConfig.handleError(favoriteBookActivity.activity, code, message);
    }

    @Override
    public void onError(String message) {
        ToastHelper.showError(favoriteBookActivity.activity, message);
    }
}
