/*
 * Handles the response to an uncollect request from AllBookActivity. A zero code marks the item as
 * uncollected, using the type given at construction, and then sets the favorite-changed flag.
 * Other codes go to AppConfig.handleError, and transport errors show a toast.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.AllBookActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class AllBookRefreshCallback extends LoadingObserver<Object> {

    public final AllBookActivity activity12;
    /**
     * Passed unchanged to markUncollected along with the server message.
     */
    public final int type;

    public AllBookRefreshCallback(AllBookActivity activity, Activity _activity, boolean showLoading, int type) {
        super(_activity, showLoading);
        this.activity12 = activity;
        this.type = type;
    }

    @Override
    public void onResult(int code, String msg, Object data) {
        if (code == 0) {
            AllBookActivity.markUncollected(this.activity12, msg, this.type);
            AllBookActivity.setFavoriteChanged(this.activity12, true);
        } else {
            AppConfig.handleError(this.activity12.activity, Integer.valueOf(code), msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showError(this.activity12.activity, msg);
    }
}
