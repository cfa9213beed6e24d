/*
 * When run, starts a QQ share of the given Bundle from WorkDetailActivity, using the activity's QQ
 * share helper and a ShareResultListener that reports the outcome.
 */
package app.workdetail.ui;

import android.os.Bundle;

import com.teltator.teacher.work_detail.WorkDetailActivity;

public class ShareRunnable implements Runnable {
    public ShareRunnable(WorkDetailActivity activity2, Bundle bundle) {
        activity = activity2;
        this.bundle = bundle;
    }
    public final WorkDetailActivity activity;
    public final Bundle bundle;

    @Override // java.lang.Runnable
    public void run() {
        WorkDetailActivity.getQqShareHelper(activity).shareToQQ(activity, bundle, new ShareResultListener(this));
    }
}
