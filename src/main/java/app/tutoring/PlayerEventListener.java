/*
 * Handles assist-play events for the video that TutoringFragment starts. The base handler runs
 * first for every code. After that, -111 stops playback through the owner's player, and -104 opens
 * FullPlayerActivity from whichever activity is on top. Other codes get only the base handling.
 */
package app.tutoring;

import android.os.Bundle;

import com.teltator.teacher.work_coach.FullPlayerActivity;

import com.kk.taurus.playerbase.assist.AssistPlay;
import com.kk.taurus.playerbase.assist.OnAssistPlayEventHandler;

public class PlayerEventListener extends OnAssistPlayEventHandler {
    public final TutoringFragment owner;
    public PlayerEventListener(TutoringFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAssistHandle(AssistPlay aVar, int eventCode, Bundle bundle) {
        super.onAssistHandle(aVar, eventCode, bundle);
        switch (eventCode) {
            case -111:
                owner.player.stopPlayback();
                break;
            case -104://进入全屏页面
                FullPlayerActivity.start(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
                break;
        }
    }
}
