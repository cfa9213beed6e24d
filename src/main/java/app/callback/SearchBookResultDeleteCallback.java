/*
 * Handles the reply to a cancel-collect request for one list row. Code 0 calls
 * invokeOnCancelSuccess with the message and the position captured at construction.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.SearchBookResultActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class SearchBookResultDeleteCallback extends LoadingObserver {
    public final SearchBookResultActivity activity;
    public final int position;

    public SearchBookResultDeleteCallback(SearchBookResultActivity activity, Activity hostActivity, boolean loading, int position) {
        super(hostActivity, loading);
        this.activity = activity;
        // The position is fixed when the request is made and is passed unchanged to the success
        // handler.
        this.position = position;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        if (code == 0) {
            SearchBookResultActivity.invokeOnCancelSuccess(activity, message, position);
        } else {
            // Server-side failures carry their code to AppConfig.handleError; transport failures
            // only show the error text.
            AppConfig.handleError(activity.activity, code, message);
        }
    }

    @Override
    public void onError(String error) {
        ToastHelper.showError(activity.activity, error);
    }
}
