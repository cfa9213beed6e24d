/*
 * Converts density-independent and scaled sizes to pixels with the system display metrics; dp2px
 * and dpToPx only forward to dp.
 */
package app.common.ui.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp and sp to pixels on the device's display.
 */
public class DimensionUtils {

    public static int dp(float dp) {
        // Rounded to the nearest whole pixel: 0.3 dp at density 2 is 0.6, which gives 1.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    public static int dp2px(float dp) {
        return dp(dp);
    }

    public static int dpToPx(float dp) {
        return dp(dp);
    }

    public static float sp(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }
}
