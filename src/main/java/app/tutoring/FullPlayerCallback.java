package app.tutoring;

import android.os.Bundle;

import com.teltator.teacher.work_coach.FullPlayerActivity;

import e.l.a.a.a.a_2;
import e.l.a.a.a.c_2;

/**
 * 全屏播放回调
 */

public class FullPlayerCallback extends c_2 {

    public final FullPlayerActivity activity;

    public FullPlayerCallback(FullPlayerActivity host) {
        this.activity = host;
    }

    @Override
    public void a(a_2 receiver, int eventCode, Bundle intArgs) {
        // Base handling runs before the activity may close.
        super.a(receiver, eventCode, intArgs);

        // Either of these two event codes finishes the activity. All other events get only the
        // base handling.
        if (eventCode == -104
                || eventCode == -100) {
            // 关闭
            activity.finish();
        }
    }
}
