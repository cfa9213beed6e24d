// Stand-in for AndroidUtilCode's Utils (com.blankj.utilcode.util.Utils), under the name the code
// uses: a() = getApp(), the running Application.
package e.b.a.a;

import android.app.Application;

public final class a_2 {
    private static Application sApp;

    private a_2() {
    }

    public static Application a() {
        if (sApp == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                sApp = (Application) app;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return sApp;
    }
}
