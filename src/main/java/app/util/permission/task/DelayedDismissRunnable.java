package app.util.permission.task;

import com.teltator.teacher.util.permission.view.Settings;

/**
 * Ends the settings round trip a moment after its result came back.
 */
public class DelayedDismissRunnable implements Runnable {

    public final Settings settings;

    public DelayedDismissRunnable(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        Settings.dismiss(settings);
    }
}
