package common.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers for screens whose own title bar runs under the status bar: setTranslucent lets
 * the content start at the top of the screen, and applyTopPadding pushes the title bar's content
 * down by the status bar height.
 */
public class WindowUtils {

    public static void setTranslucent(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (translucent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            decorView.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            decorView.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Adds the status bar height to the view's top padding and, when the view has a fixed height,
     * to that height too, so its content keeps its size below the status bar.
     */
    public static void applyTopPadding(View view) {
        int statusBarHeight = getStatusBarHeight(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(View view) {
        int resId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? view.getResources().getDimensionPixelSize(resId) : 0;
    }
}
