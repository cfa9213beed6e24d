/*
 * A Runnable that shares the stored Bundle to QQ through the activity's Tencent instance, with a
 * ShareListener built around this task passed as the listener.
 */
package app.callback;

import android.os.Bundle;

import com.teltator.teacher.activity.WebBrowserActivity;

public class WebBrowserLoadTask implements Runnable {
    public final WebBrowserActivity activity;
    public final Bundle bundle;

    public WebBrowserLoadTask(WebBrowserActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        WebBrowserActivity.getTencent(activity).shareToQQ(activity.activity, bundle, new ShareListener(this));
    }
}
