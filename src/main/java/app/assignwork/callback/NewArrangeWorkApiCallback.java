/*
 * Result handler for the publish request. On a zero code it stores the returned work id, caches
 * the submitted items under the activity's cache key, then tells the activity the work was
 * published. On a non-zero code or an error it dismisses the loading dialog and re-enables tvOk.
 */
package app.assignwork.callback;

import android.app.Activity;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;
import app.util.WorkRequestHelper;

import java.util.List;

public class NewArrangeWorkApiCallback extends LoadingObserver {
    public final NewArrangeWorkActivity activity;
    /**
     * The submitted items, written to the cache only after success.
     */
    public final List items;

    public NewArrangeWorkApiCallback(NewArrangeWorkActivity activity, Activity hostActivity, boolean showLoading, List list) {
        super(hostActivity, showLoading);
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        // A zero code means success; data then carries a numeric string
        if (code == 0) {
            // data must be a numeric string: "1024" gives work id 1024, and anything else makes
            // Long.parseLong throw.
            NewArrangeWorkActivity.setWorkId(activity, Long.parseLong((String) data));
            WorkRequestHelper.getInstance().putCached(items, NewArrangeWorkActivity.getCacheKey(activity));
            NewArrangeWorkActivity.onWorkPublished(activity);
        } else {
            // Server error codes are passed to AppConfig together with the activity's error
            // context.
            AppConfig.handleError(NewArrangeWorkActivity.getErrorContext(activity), code, message);
            NewArrangeWorkActivity.getLoadingDialog(activity).dismiss();
            activity.tvOk.setEnabled(true);
        }
    }

    @Override
    public void onError(String message) {
        // This failure path shows the message as a toast instead of passing a code to AppConfig.
        NewArrangeWorkActivity.getLoadingDialog(activity).dismiss();
        ToastHelper.showError(NewArrangeWorkActivity.getToastContext(activity), message);
        activity.tvOk.setEnabled(true);
    }
}
