/*
 * When run, shows a fixed plain message through the activity from WorkDetailActivity.getActivity5,
 * telling the user that QQ is not installed.
 */
package app.workdetail.ui;

import com.teltator.teacher.work_detail.WorkDetailActivity;

import app.util.ToastHelper;

public class ShowQqNotInstalledRunnable implements Runnable {
    public final WorkDetailActivity activity;

    public ShowQqNotInstalledRunnable(WorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        ToastHelper.showPlainMessage(WorkDetailActivity.getActivity5(activity), "你还没有安装QQ哦");
    }
}
