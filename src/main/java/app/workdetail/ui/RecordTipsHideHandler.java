/*
 * Hides the end-correct activity's record tips view when it receives a message whose what is 1;
 * other messages are ignored. The no-argument Handler constructor ties it to the Looper of the
 * thread that creates it.
 */
package app.workdetail.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.teltator.teacher.work_detail.WorkDetailEndCorrectActivity;

public class RecordTipsHideHandler extends Handler {

    public final WorkDetailEndCorrectActivity activity;

    public RecordTipsHideHandler(WorkDetailEndCorrectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // The view field may be null, so it is checked before the visibility change.
            if (activity.llRecordTips != null) {
                activity.llRecordTips.setVisibility(View.GONE);
            }
        }
    }
}
