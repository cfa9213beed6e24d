package app.tutoring;

import android.os.Bundle;

import e.l.a.a.a.a_2;
import e.l.a.a.a.c_2;

/**
 * 停止播放
 */

public class PlayerStopListener extends c_2 {

    public final PlayerManager manager;

    public PlayerStopListener(PlayerManager playerManager) {
        this.manager = playerManager;
    }

    @Override
    public void a(a_2 receiver, int eventCode, Bundle intArgs) {
        // Base handling runs first.
        super.a(receiver, eventCode, intArgs);

        // This code stops the shared static player, not a per-manager one.
        if (eventCode == -111) {
            // 关闭
            PlayerManager.getPlayer().stop();
        }
    }
}
