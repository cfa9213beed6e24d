package app.tutoring;

import android.os.Bundle;

import e.l.a.a.d.r;

/**
 * Installed in initPlayer so player events are ignored until another listener replaces it.
 */
public final class NoOpPlayerEventListener implements r {
    @Override
    public void a(int eventCode, Bundle intArgs) {

    }
}
