/*
 * Passes two specific player event codes to the owning TutoringFragment so that its voice-message
 * animation stops; every other event code is ignored.
 */
package app.tutoring;

import android.os.Bundle;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;

public class PlayerErrorListener implements OnPlayerEventListener {
    public final TutoringFragment owner;
    public PlayerErrorListener(TutoringFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        //播放器事件 -99004 / -99006 时停止语音动画
        if (eventCode == -99004 || eventCode == -99006) {
            owner.stopVoiceAnimation();
        }
    }
}
