/*
 * A Runnable that toasts the not_install_dd string as an error on the web browser screen.
 */
package app.callback;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.WebBrowserActivity;

import app.util.ToastHelper;

public class WebBrowserInstallTipTask implements Runnable {
    public final WebBrowserActivity activity;

    public WebBrowserInstallTipTask(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastHelper.showError(activity.activity, activity.getString(R.string.not_install_dd));
    }
}
