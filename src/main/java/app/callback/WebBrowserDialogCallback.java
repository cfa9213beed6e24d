/*
 * Share bottom sheet for the web browser. Each share option runs a task on the UI thread that
 * calls the activity's share routine for that target, then dismisses the activity's downloader
 * dialog if one exists. Cancel only dismisses it. onCopy and onDingTalk use runnables that pass 4
 * and 3 to WebBrowserActivity.share.
 */
package app.callback;

import android.app.Activity;

import com.teltator.teacher.activity.WebBrowserActivity;

import app.dialog.ShareBottomDialog;

public class WebBrowserDialogCallback extends ShareBottomDialog {
    public final WebBrowserActivity activity;

    public WebBrowserDialogCallback(WebBrowserActivity activity, Activity activity1) {
        // activity1 goes to ShareBottomDialog's constructor, and activity is kept for the share
        // and dismissal calls.
        super(activity1);
        this.activity = activity;
    }

    @Override
    public void onCopy() {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise, so the share may run before or after the dismissal below.
        this.activity.runOnUiThread(new WebBrowserOptionFourRunnable(this));
        // The null check comes before each dismiss, so a missing downloader dialog is skipped.
        if (WebBrowserActivity.getDownloader(activity) != null) {
            WebBrowserActivity.getDownloader(this.activity).dismiss();
        }
    }

    @Override
    public void onDingTalk() {
        this.activity.runOnUiThread(new WebBrowserOptionThreeRunnable(this));
        if (WebBrowserActivity.getDownloader(activity) != null) {
            WebBrowserActivity.getDownloader(this.activity).dismiss();
        }
    }

    @Override
    public void onQq() {
        this.activity.runOnUiThread(new WebBrowserOpenTypeTwoTask(this));
        if (WebBrowserActivity.getDownloader(activity) != null) {
            WebBrowserActivity.getDownloader(this.activity).dismiss();
        }
    }

    @Override
    public void onWeChat() {
        this.activity.runOnUiThread(new WebBrowserOpenTypeOneTask(this));
        if (WebBrowserActivity.getDownloader(activity) != null) {
            WebBrowserActivity.getDownloader(this.activity).dismiss();
        }
    }

    /**
     * Cancel starts no share task and only closes the downloader dialog if there is one.
     */
    @Override
    public void onCancelClick() {
        if (WebBrowserActivity.getDownloader(activity) != null) {
            WebBrowserActivity.getDownloader(this.activity).dismiss();
        }
    }
}
