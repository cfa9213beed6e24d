/*
 * Assist-play event handler for the full-screen player screen. It passes each event to the base
 * handler first, then finishes the host activity when the event code is -104 or -100.
 */
package app.tutoring;

import android.os.Bundle;

import com.teltator.teacher.work_coach.FullPlayerActivity;

import com.kk.taurus.playerbase.assist.AssistPlay;
import com.kk.taurus.playerbase.assist.OnAssistPlayEventHandler;

/**
 * 全屏播放回调
 */

public class FullPlayerCallback extends OnAssistPlayEventHandler {

    public final FullPlayerActivity activity;

    public FullPlayerCallback(FullPlayerActivity host) {
        this.activity = host;
    }

    @Override
    public void onAssistHandle(AssistPlay receiver, int eventCode, Bundle intArgs) {
        super.onAssistHandle(receiver, eventCode, intArgs);

        if (eventCode == -104
                || eventCode == -100) {
            // 关闭
            activity.finish();
        }
    }
}
