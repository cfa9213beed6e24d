/*
 * Runnable that shows a plain toast saying WeChat is not installed, on the activity returned by
 * WorkDetailActivity.getWeChatHintActivity.
 */
package app.workdetail.ui;

import android.app.Activity;

import app.util.ToastHelper;

import com.teltator.teacher.work_detail.WorkDetailActivity;

public class WeChatMissingNotifier implements Runnable {

    public final WorkDetailActivity activity;

    public WeChatMissingNotifier(WorkDetailActivity host) {
        this.activity = host;
    }

    @Override
    public void run() {
        Activity target = WorkDetailActivity.getWeChatHintActivity(activity);
        ToastHelper.showPlainMessage(target, "你还没有安装微信哦");
    }
}
