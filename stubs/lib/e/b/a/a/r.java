// Stand-in for AndroidUtilCode's ScreenUtils (com.blankj.utilcode.util.ScreenUtils), under the
// name the code uses: a() = getScreenWidth, b() = getScreenHeight, in pixels.
package e.b.a.a;

import android.content.res.Resources;

public final class r {
    private r() {
    }

    public static int a() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int b() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
