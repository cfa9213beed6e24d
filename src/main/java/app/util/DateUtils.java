package app.util;

import android.text.TextUtils;

import com.teltator.teacher.basemodule.global.RegExps;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * General helpers of the app: date texts for lists, pickers and titles, and checks and masks of
 * phone numbers, names and passwords.
 */
public class DateUtils {

    /** Day key of the pickers: formatChineseDate + " HH:mm" is what parseDateTime reads back. */
    public static final String PATTERN_CHINESE_DATE = "yyyy年MM月dd日";

    public static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String formatDate(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** For example "2024-03-08 17:30". */
    public static String formatDate(Date date) {
        return formatDate("yyyy-MM-dd HH:mm", date);
    }

    /** For example "2024年03月08日". */
    public static String formatChineseDate(Date date) {
        return formatDate(PATTERN_CHINESE_DATE, date);
    }

    /** Reads "2024年03月08日 17:30" back; text in another form gives null. */
    public static Date parseDateTime(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN_CHINESE_DATE + " HH:mm", Locale.CHINA).parse(text);
        } catch (ParseException ex) {
            return null;
        }
    }

    /** For example "03月08日". */
    public static String formatMonthDay(Date date) {
        return formatDate("MM月dd日", date);
    }

    /** For example "03月08日 17:30". */
    public static String formatMonthDayTime(Date date) {
        return formatDate("MM月dd日 HH:mm", date);
    }

    /** For example "03-08 17:30". */
    public static String formatMonthDayTimeCompact(Date date) {
        return formatDate("MM-dd HH:mm", date);
    }

    /** For example "3月8日 17:30". */
    public static String formatPublishTime(Date date) {
        return formatDate("M月d日 HH:mm", date);
    }

    /** For example "3月8日". */
    public static String formatShortDate(Date date) {
        return formatDate("M月d日", date);
    }

    /** For example "2024年3月8日 17:30". */
    public static String formatFullTime(Date date) {
        return formatDate("yyyy年M月d日 HH:mm", date);
    }

    /** For example "2024-03-08 17:30". */
    public static String formatYearMonthDayTime(Date date) {
        return formatDate("yyyy-MM-dd HH:mm", date);
    }

    /** For example "2024-03", the form that is split at "-" into year and month. */
    public static String formatYearMonth(Date date) {
        return formatDate("yyyy-MM", date);
    }

    /** For example "17:30". */
    public static String formatTime(Date date) {
        return formatDate("HH:mm", date);
    }

    /** Two digits, "00" to "23", as the hour wheel holds them. */
    public static String formatHour(Date date) {
        return formatDate("HH", date);
    }

    /** Two digits, "00" to "59", as the minute wheel holds them. */
    public static String formatMinute(Date date) {
        return formatDate("mm", date);
    }

    /** For example "20240308173005", for file names. */
    public static String formatFileStamp(Date date) {
        return formatDate("yyyyMMddHHmmss", date);
    }

    /** For example "周五". */
    public static String weekdayName(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** For example "03月08日 周五". */
    public static String formatDateWithWeekday(Date date) {
        return formatMonthDay(date) + " " + weekdayName(date);
    }

    /** Whole calendar days from today to date: 0 today, 1 tomorrow, -1 yesterday. */
    public static int daysFromToday(Date date) {
        return (int) Math.round((startOfDay(date) - startOfDay(new Date())) / 86400000.0);
    }

    public static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** "今天", "明天" or "后天" for the next days, "" for any other day. */
    public static String dayLabelCn(Date date) {
        if (date == null) {
            return "";
        }
        switch (daysFromToday(date)) {
            case 0:
                return "今天";
            case 1:
                return "明天";
            case 2:
                return "后天";
            default:
                return "";
        }
    }

    /** "昨日", "今日" or "明日", "" for any other day. */
    public static String formatDayLabel(Date date) {
        if (date == null) {
            return "";
        }
        switch (daysFromToday(date)) {
            case -1:
                return "昨日";
            case 0:
                return "今日";
            case 1:
                return "明日";
            default:
                return "";
        }
    }

    /** Position of value in list; 0 when it is not there, so a wheel starts at its first item. */
    public static int indexOfString(List<String> list, String value) {
        if (list == null) {
            return 0;
        }
        int index = list.indexOf(value);
        return index < 0 ? 0 : index;
    }

    public static boolean containsString(List<String> list, String value) {
        return list != null && list.contains(value);
    }

    /** A number's text without trailing zeros: "85.50" gives "85.5", "90.0" gives "90". */
    public static String trimTrailingZeros(String number) {
        if (number == null || !number.contains(".")) {
            return number;
        }
        String trimmed = number.replaceAll("0+$", "");
        return trimmed.endsWith(".") ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
    }

    /** The first length characters followed by "...", or the text itself when it is no longer. */
    public static String truncate(String text, int length) {
        if (text == null || text.length() <= length) {
            return text;
        }
        return text.substring(0, length) + "...";
    }

    /** A name cut to six characters for narrow rows. */
    public static String ellipsize(String text) {
        return truncate(text, 6);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static boolean isPhoneNumber(String mobile) {
        return mobile != null && mobile.matches(RegExps.PHONE_NUMBER);
    }

    public static boolean isValidName(String name) {
        return name != null && name.matches(RegExps.NAME);
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.matches(RegExps.PASSWORD);
    }

    /** "13812345678" gives "138****5678"; other lengths are returned as they are. */
    public static String maskPhone(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** "13812345678" gives "138 1234 5678"; other lengths are returned as they are. */
    public static String formatPhoneWithSpaces(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
    }
}
