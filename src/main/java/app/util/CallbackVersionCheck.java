/*
 * Receives the server's app-version response and reports through a ResultCallback whether the
 * server's version code is higher than the installed one. The installed code is read from
 * AppConfig using UpdateManager's current activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.teltator.teacher.basemodule.dto.AppVersionDTO;

import app.core.AppConfig;
import app.http.LoadingObserver;

/*
* Checks the app version and reports whether a newer one exists.
* */
public final class CallbackVersionCheck extends LoadingObserver<AppVersionDTO> {
    public final UpdateManager.ResultCallback callback;

    public CallbackVersionCheck(Activity activity, boolean showProgress, UpdateManager.ResultCallback _callback) {
        super(activity, showProgress);
        callback = _callback;
    }
    @Override
    public void onSuccess(int code, String msg, AppVersionDTO data) {
        // Code 0 with data compares the two versions: server 42 against installed 41 reports true,
        // while equal or lower reports false. Code 0 with null data reports nothing. Any other
        // code goes to AppConfig.handleError, and the callback is not called.
        if (code == 0) {
            if (data != null) {
                Integer codeLocal = data.getVersionCode();
                Integer versionCodeLocal = AppConfig.getVersionCode((Context) UpdateManager.getCurrentActivity());
                if (codeLocal > versionCodeLocal) {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
                else {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            }
        } else {
            AppConfig.handleError(UpdateManager.getCurrentActivity(), code, msg);
        }
    }

    @Override
    public void onError(String message) {
        // Lets the base observer handle the failure first, then reports false so the caller still
        // gets an answer.
        super.onError(message);
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
