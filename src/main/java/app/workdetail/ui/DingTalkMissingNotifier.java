/*
 * Runnable that shows a plain toast saying DingTalk is not installed, on the activity returned by
 * WorkDetailActivity.getDingTalkHintActivity.
 */
package app.workdetail.ui;

import android.app.Activity;

import app.util.ToastHelper;

import com.teltator.teacher.work_detail.WorkDetailActivity;

public class DingTalkMissingNotifier implements Runnable {

    public final WorkDetailActivity activity;

    public DingTalkMissingNotifier(WorkDetailActivity host) {
        this.activity = host;
    }

    @Override
    public void run() {
        Activity target = WorkDetailActivity.getDingTalkHintActivity(activity);
        ToastHelper.showPlainMessage(target, "你还没有安装钉钉哦");
    }
}
