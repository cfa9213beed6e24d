/*
 * Runnable that calls WebBrowserActivity.share with the activity held by its owning
 * WebBrowserDialogCallback and the value 2.
 */
package app.callback;

import com.teltator.teacher.activity.WebBrowserActivity;

public class WebBrowserOpenTypeTwoTask implements Runnable {
    public final WebBrowserDialogCallback owner;
    public WebBrowserOpenTypeTwoTask(WebBrowserDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WebBrowserActivity.share(owner.activity, 2);
    }
}
