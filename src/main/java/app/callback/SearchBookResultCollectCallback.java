/*
 * Handles the reply to a collect-book request for one list row. The row position is fixed when the
 * callback is built, so a success updates that row through invokeOnCollectSuccess with the server
 * message.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.SearchBookResultActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class SearchBookResultCollectCallback extends LoadingObserver {
    public final SearchBookResultActivity activity;
    public final int position;

    public SearchBookResultCollectCallback(SearchBookResultActivity activity, Activity hostActivity, boolean loading, int position) {
        super(hostActivity, loading);
        this.activity = activity;
        // Captured at request time, so if the list changes before the reply arrives, the stored
        // index may point at a different row.
        this.position = position;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        if (code == 0) {
            SearchBookResultActivity.invokeOnCollectSuccess(activity, message, position);
        } else {
            // Non-zero codes go to the shared handler with the code; errors without a code are
            // shown as a toast in onError.
            AppConfig.handleError(activity.activity, code, message);
        }
    }

    @Override
    public void onError(String error) {
        ToastHelper.showError(activity.activity, error);
    }
}
