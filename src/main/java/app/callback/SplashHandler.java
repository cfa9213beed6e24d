/*
 * Controls when the splash screen moves on by polling on the given looper. A message with what 0
 * checks whether the splash end time has passed and permissions are handled. If both hold, it
 * sends what 1, which triggers routing; otherwise it re-posts what 0. A first what 0 message must
 * be posted from outside to start the loop.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.teltator.teacher.activity.SplashScreenActivity;

public class SplashHandler extends Handler {

    public final SplashScreenActivity activity;

    public SplashHandler(SplashScreenActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                SplashScreenActivity activity = this.activity;
                // The comparison is strict, so at exactly the end time the check fails and polling
                // goes on for another 200 ms.
                if (SplashScreenActivity.getSplashEndTime(activity) < System.currentTimeMillis() &&
                    SplashScreenActivity.isPermissionHandled(this.activity)) {
                    Message message = Message.obtain();
                    message.what = 1;
                    sendMessage(message);
                    return;
                }
                // Not ready yet: poll again shortly
                Message delay = Message.obtain();
                delay.what = 0;
                sendMessageDelayed(delay, 200);
                break;
            case 1:
                // Routing runs only from here, so it happens once per what 1 message the poll
                // sends.
                SplashScreenActivity.triggerRouting(this.activity);
                break;
        }
    }
}
