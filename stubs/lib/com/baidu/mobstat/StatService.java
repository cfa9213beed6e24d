// Stand-in for Baidu Mobile Statistics' StatService (com.baidu.mobstat, not on Maven Central). The
// stand-in sends no statistics: settings are kept, page starts and ends are accepted and dropped.
// The test device id is the Android id the SDK would show for this device.
package com.baidu.mobstat;

import android.content.Context;
import android.provider.Settings;

public class StatService {
    private static String appChannel;
    private static boolean authorized;
    private static boolean debugOn;

    public static void setAppChannel(Context context, String channel, boolean saveChannelWithCode) {
        appChannel = channel;
    }

    public static void setAuthorizedState(Context context, boolean isAuthorized) {
        authorized = isAuthorized;
    }

    public static void autoTrace(Context context, boolean autoTrackWebview, boolean autoTrackFragment) {
    }

    public static void setDebugOn(boolean debug) {
        debugOn = debug;
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static String getTestDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
