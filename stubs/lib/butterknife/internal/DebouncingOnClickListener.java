// Stand-in for butterknife.internal.DebouncingOnClickListener (Butter Knife runtime): calls doClick
// once and drops further clicks until the next frame, when a task posted to the main thread enables
// clicks again (posted there rather than on the view, so that a click on a view that is not
// attached to a window does not block clicks for good).
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Runnable ENABLE_AGAIN = () -> DebouncingOnClickListener.enabled = true;

    static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        if (!enabled && !MAIN.hasCallbacks(ENABLE_AGAIN)) {
            // The queued re-enable was dropped with its queue (a looper reset), so no frame is pending.
            enabled = true;
        }
        if (enabled) {
            enabled = false;
            MAIN.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
