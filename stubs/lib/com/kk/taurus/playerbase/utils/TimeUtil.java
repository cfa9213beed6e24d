// Stand-in for PlayerBase's TimeUtil (com.kk.taurus.playerbase.utils.TimeUtil): getFormat (hours
// shown only from an hour up) and getTime.
package com.kk.taurus.playerbase.utils;

import java.util.Locale;

public final class TimeUtil {
    private static final String TIME_FORMAT_01 = "%02d:%02d";
    private static final String TIME_FORMAT_02 = "%02d:%02d:%02d";

    private TimeUtil() {
    }

    public static String getFormat(long timeMs) {
        return timeMs >= 3600000L ? TIME_FORMAT_02 : TIME_FORMAT_01;
    }

    public static String getTime(String format, long timeMs) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (TIME_FORMAT_02.equals(format)) {
            return String.format(Locale.US, format, hours, minutes, seconds);
        }
        return String.format(Locale.US, format, totalSeconds / 60, seconds);
    }
}
