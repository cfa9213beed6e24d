/*
 * Starts a QQ share of the prepared Bundle through the activity's Tencent instance, with a new
 * ShareCallback reporting cancel, completion or error as toasts.
 */
package app.classmanager;

import android.os.Bundle;

import com.teltator.teacher.home.MainActivity;

public class ShareRunnable implements Runnable {
    public final MainActivity activity;
    public final Bundle bundle;

    public ShareRunnable(MainActivity activity, Bundle params) {
        this.activity = activity;
        this.bundle = params;
    }

    @Override
    public void run() {
        MainActivity.getTencent(activity).shareToQQ(MainActivity.getShareActivity(activity), bundle, new ShareCallback(this));
    }
}
