// Stand-in for AndroidUtilCode's BarUtils (com.blankj.utilcode.util.BarUtils):
// setStatusBarLightMode, addMarginTopEqualStatusBarHeight, getStatusBarHeight, isNavBarVisible
// and getNavBarHeight.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import java.util.Map;
import java.util.WeakHashMap;

public final class BarUtils {
    private static final Map<View, Boolean> OFFSET_ADDED = new WeakHashMap<>();

    private BarUtils() {
    }

    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        View decor = activity.getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(vis);
    }

    /** Adds the status bar's height to the view's top margin, once. */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        if (OFFSET_ADDED.containsKey(view)) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.topMargin += getStatusBarHeight();
            view.setLayoutParams(mlp);
            OFFSET_ADDED.put(view, Boolean.TRUE);
        }
    }

    public static int getStatusBarHeight() {
        return dimen("status_bar_height");
    }

    public static boolean isNavBarVisible(Activity activity) {
        // WindowInsets.Type is only available from API 30, whereas the library looks for the decor
        // view's navigation bar background view and checks the hide-navigation flag.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.isVisible(WindowInsets.Type.navigationBars())
                && insets.getInsets(WindowInsets.Type.navigationBars()).bottom > 0;
    }

    public static int getNavBarHeight() {
        return dimen("navigation_bar_height");
    }

    private static int dimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
