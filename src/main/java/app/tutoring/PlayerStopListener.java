/*
 * Assist-play handler that PlayerManager uses when no other handler is supplied. It lets the base
 * handler process each event first, then stops the shared player when the event code is -111.
 */
package app.tutoring;

import android.os.Bundle;

import com.kk.taurus.playerbase.assist.AssistPlay;
import com.kk.taurus.playerbase.assist.OnAssistPlayEventHandler;

/**
 * 停止播放
 */

public class PlayerStopListener extends OnAssistPlayEventHandler {

    public final PlayerManager manager;

    public PlayerStopListener(PlayerManager playerManager) {
        this.manager = playerManager;
    }

    @Override
    public void onAssistHandle(AssistPlay receiver, int eventCode, Bundle intArgs) {
        super.onAssistHandle(receiver, eventCode, intArgs);

        if (eventCode == -111) {
            // 关闭
            PlayerManager.getPlayer().stop();
        }
    }
}
