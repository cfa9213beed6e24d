/*
 * Handles the response to a collect request from AllBookActivity. A zero code sets the
 * favorite-changed flag and marks the item as collected, using the type given at construction.
 * Other codes go to AppConfig.handleError, and transport errors show a toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.AllBookActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class AllBookTypeCallback extends LoadingObserver<Object> {

    public final AllBookActivity activity9;
    public final int type;

    public AllBookTypeCallback(AllBookActivity activity, Activity _activity, boolean showLoading, int type) {
        super(_activity, showLoading);
        this.activity9 = activity;
        this.type = type;
    }

    @Override
    public void onResult(int code, String msg, Object data) {
        if (code == 0) {
            // Here the changed flag is set before markCollected runs, which is the reverse of the
            // order used by the uncollect handler.
            AllBookActivity.setFavoriteChanged(this.activity9, true);
            AllBookActivity.markCollected(this.activity9, msg, this.type);
        } else {
            AppConfig.handleError(this.activity9.activity, Integer.valueOf(code), msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showError(this.activity9.activity, msg);
    }
}
