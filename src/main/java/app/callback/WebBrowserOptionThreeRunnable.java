/*
 * Calls WebBrowserActivity.share with option 3 for the activity held by the given dialog callback,
 * for use with runOnUiThread.
 */
package app.callback;

import com.teltator.teacher.activity.WebBrowserActivity;

public class WebBrowserOptionThreeRunnable implements Runnable {
    public final WebBrowserDialogCallback activity;

    public WebBrowserOptionThreeRunnable(WebBrowserDialogCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WebBrowserActivity.share(this.activity.activity, 3);
    }
}
