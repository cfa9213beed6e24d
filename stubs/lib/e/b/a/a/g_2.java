// Stand-in for AndroidUtilCode's DeviceUtils (com.blankj.utilcode.util.DeviceUtils), under the
// name the code uses: a() = getManufacturer, b() = getModel, c() = getSDKVersionName, from
// android.os.Build.
package e.b.a.a;

import android.os.Build;

public final class g_2 {
    private g_2() {
    }

    public static String a() {
        return Build.MANUFACTURER;
    }

    public static String b() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim().replaceAll("\\s*", "");
    }

    public static String c() {
        return Build.VERSION.RELEASE;
    }
}
