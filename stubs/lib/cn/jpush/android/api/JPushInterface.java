// Stand-in for JPush's JPushInterface (cn.jiguang JPush SDK, not on Maven Central). This device
// has no push service: init registers nothing, so the registration id stays empty and no push
// message ever arrives. The lifecycle calls are accepted and do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
    }

    public static void stopCrashHandler(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** Empty: the device never registered with the push service. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
