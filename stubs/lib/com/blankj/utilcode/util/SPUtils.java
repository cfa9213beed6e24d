// Stand-in for AndroidUtilCode's SPUtils (com.blankj.utilcode.util.SPUtils), over the app's
// default "spUtils" SharedPreferences: getInstance, getLong, put (long), getInt, put (int) and
// clear.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private static SPUtils sInstance;
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static synchronized SPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SPUtils(ActivityUtils.app().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
        }
        return sInstance;
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
