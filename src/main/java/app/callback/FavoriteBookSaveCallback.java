/*
 * Handles a single TemplateBookCollectionDTO reply for FavoriteBookActivity. The collection id and
 * name set at construction stay with this callback, so on code 0 applyBookPages receives them
 * together with the returned data. Other codes go to AppConfig.handleError, and transport errors
 * become an error toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.FavoriteBookActivity;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class FavoriteBookSaveCallback extends LoadingObserver<TemplateBookCollectionDTO> {
    public final FavoriteBookActivity favoriteBookActivity;
    /**
     * These are stored on each callback instance, so every reply is paired with the id and name
     * that callback was created with.
     */
    public final Long collectionId;
    public final String collectionName;

    public FavoriteBookSaveCallback(FavoriteBookActivity favoriteBookActivity, Activity activity, boolean showLoadingHUD,
                                    Long collectionId, String collectionName) {
        super(activity, showLoadingHUD);
        this.favoriteBookActivity = favoriteBookActivity;
        this.collectionId = collectionId;
        this.collectionName = collectionName;
    }

    @Override
    public void onSuccess(int code, String message, TemplateBookCollectionDTO data) {
        if (code == 0)
            FavoriteBookActivity.applyBookPages(favoriteBookActivity, collectionId, collectionName, data);
        else
            AppConfig.handleError(favoriteBookActivity.activity, code, message);
    }

    @Override
    public void onError(String message) {
        ToastHelper.showError(favoriteBookActivity.activity, message);
    }
}
