// Stand-in for AndroidUtilCode's SPUtils (com.blankj.utilcode.util.SPUtils), under the name and
// member names the code uses, over the app's default "spUtils" SharedPreferences: b() =
// getInstance, a(key, long default) = getLong, b(key, long) = put, b(key, int default) = getInt,
// c(key, int) = put, a() = clear.
package e.b.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class q {
    private static q sInstance;
    private final SharedPreferences sp;

    private q(SharedPreferences sp) {
        this.sp = sp;
    }

    public static synchronized q b() {
        if (sInstance == null) {
            sInstance = new q(a_2.app().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
        }
        return sInstance;
    }

    public long a(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public void b(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public int b(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void c(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void a() {
        sp.edit().clear().apply();
    }
}
