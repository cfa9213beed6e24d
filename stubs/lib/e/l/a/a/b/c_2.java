// Stand-in for PlayerBase's PlayerLibrary (com.kk.taurus.playerbase.config.PlayerLibrary), under
// the name the code uses: a(context) = init, which keeps the application context.
package e.l.a.a.b;

import android.content.Context;

public final class c_2 {
    private static Context appContext;

    private c_2() {
    }

    public static void a(Context context) {
        appContext = context.getApplicationContext();
    }
}
