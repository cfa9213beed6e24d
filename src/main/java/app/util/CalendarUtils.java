package app.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar arithmetic for the date pickers.
 */
public class CalendarUtils {

    /** The same time of day, days calendar days later (earlier for a negative count). */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** The first moment of the month; month counts from 1. */
    public static Date getMonthStart(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getTime();
    }

    /** The last millisecond of the month; month counts from 1. */
    public static Date getMonthEnd(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getMonthStart(year, month));
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }
}
