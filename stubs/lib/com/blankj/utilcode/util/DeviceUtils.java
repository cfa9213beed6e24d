// Stand-in for AndroidUtilCode's DeviceUtils (com.blankj.utilcode.util.DeviceUtils):
// getManufacturer, getModel and getSDKVersionName, from android.os.Build.
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim().replaceAll("\\s*", "");
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }
}
