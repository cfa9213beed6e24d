/*
 * Shows an error toast with the not_install_wx string on the web browser activity. The Runnable
 * form lets the message be posted to the UI thread.
 */
package app.callback;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.WebBrowserActivity;

import app.util.ToastHelper;

public class WebBrowserWechatRunnable implements Runnable {
    public final WebBrowserActivity activity;

    public WebBrowserWechatRunnable(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastHelper.showError(this.activity.activity, this.activity.getString(R.string.not_install_wx));
    }
}
