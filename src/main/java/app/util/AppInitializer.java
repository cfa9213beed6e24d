package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up of the full-screen pages (splash, main, camera crop): the content runs under a
 * transparent status bar.
 */
public class AppInitializer {

    public static void init(Activity activity) {
        initWindow(activity);
    }

    public static void initialize(Activity activity) {
        initWindow(activity);
    }

    public static void initWindow(Activity activity) {
        initWindow(activity, true);
    }

    /**
     * lightStatusBar true draws the status bar's icons dark, for light pages.
     */
    public static void initWindow(Activity activity, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
