/*
 * Player event listener that ignores every event; PlayerManager installs it during initialization.
 */
package app.tutoring;

import android.os.Bundle;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;

public final class NoOpPlayerEventListener implements OnPlayerEventListener {
    @Override
    public void onPlayerEvent(int eventCode, Bundle intArgs) {

    }
}
