/*
 * Shows an error toast with the not_install_qq string on the web browser activity. The Runnable
 * form lets the message be posted to the UI thread.
 */
package app.callback;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.WebBrowserActivity;

import app.util.ToastHelper;

public class WebBrowserQqRunnable implements Runnable {
    public final WebBrowserActivity activity;

    public WebBrowserQqRunnable(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastHelper.showError(this.activity.activity, this.activity.getString(R.string.not_install_qq));
    }
}
