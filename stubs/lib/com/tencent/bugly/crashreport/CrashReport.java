// Stand-in for Bugly's CrashReport (com.tencent.bugly:crashreport, an AAR): crash reporting. The
// stand-in keeps the settings it is given and reports nothing anywhere; crashes go to the
// default handler as without Bugly.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static UserStrategy strategy;

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    public static class UserStrategy {
        private String appVersion;
        private String appPackageName;
        private String appChannel;

        public UserStrategy(Context context) {
        }

        public UserStrategy setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UserStrategy setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        public UserStrategy setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }
    }
}
