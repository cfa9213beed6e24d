/*
 * A Runnable that shows the web browser screen's downloader dialog, reaching the activity through
 * the share bridge's activity field.
 */
package app.callback;

import com.teltator.teacher.activity.WebBrowserActivity;

public class WebBrowserDialogShowTask implements Runnable {
    public final WebBrowserActivity.ShareBridge callback;

    public WebBrowserDialogShowTask(WebBrowserActivity.ShareBridge callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        WebBrowserActivity.getDownloader(callback.activity).show();
    }
}
