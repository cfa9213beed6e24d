/*
 * Date helpers that convert between java.util.Date, LocalDate, LocalDateTime and strings, and that
 * shift or build dates. Every conversion between Date and the java.time types goes through
 * ZoneId.systemDefault, so results depend on the JVM time zone. The Calendar-based methods start
 * from Calendar.getInstance. The ones that build a date from the current moment or from a
 * year-month therefore keep the current time of day rather than midnight.
 */
package com.teltator.teacher.basemodule.util;

import com.teltator.teacher.basemodule.dto.CalendarDTO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * @Description 日期util
 */
public class DateUtils {

    /**
     * field is a Calendar constant such as Calendar.DAY_OF_MONTH, and Calendar.add normalises
     * overflow. Adding 1 day to a month's last day lands on the next month's 1st, and negative
     * amounts move backwards.
     */
    public static Date datePlus(final Date src, final int field, final int amount) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(src);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static String format(Date date, String pattern) {
        // Null input yields null instead of throwing, so toDateString and toTimeString pass null
        // through too.
        if (Objects.isNull(date)) {
            return null;
        }
        return DateTimeFormatter.ofPattern(pattern)
                .format(date.toInstant()
                        .atZone(ZoneId.systemDefault())
                        .toLocalDateTime());
    }

    /**
     * 根据字符串类型获取一个月中所有天
     *
     * @param yearMonth 格式： yyyy-MM
     * @return 一个月中的所有天
     */
    public static List<CalendarDTO> getAllDaysOfMonth(String yearMonth) {
        // Appending -01 gives an ISO date that LocalDate.parse accepts. The do-while adds the
        // first day before testing and stops at the next month's first day, so a 30-day month
        // yields 30 entries, with day-of-week 1 for Monday through 7 for Sunday.
        LocalDate firstDay = LocalDate.parse(yearMonth + "-01");
        LocalDate nextMonthFirstDay = firstDay.plusMonths(1);
        List<CalendarDTO> result = new ArrayList<>();
        do {
            result.add(
                    CalendarDTO.newBuilder()
                            .withDay(firstDay.format(DateTimeFormatter.ISO_LOCAL_DATE))
                            .withDayOfWeek(firstDay.getDayOfWeek().getValue())
                            .build());
            firstDay = firstDay.plusDays(1);
        }
        while (firstDay.compareTo(nextMonthFirstDay) < 0);
        return result;
    }

    /**
     * 获取当前月的第一天
     *
     * @return Date 当前月的第一天
     */
    public static Date getFirstDayOfCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * 获取当前月的最后一天
     *
     * @return Date 当前月的最后一天
     */
    public static Date getLastDayOfCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Adding a month clamps the day if needed: the 31st of a 31-day month becomes the last day
        // of a shorter next month. The following set to day 0 still lands on this month's last
        // day.
        calendar.add(Calendar.MONTH, 1);
        //设置为0号,当前日期就减一天,即上个月最后一天
        calendar.set(Calendar.DATE, 0);
        return calendar.getTime();
    }

    public static Date getNextMonthFirstDay(String yearMonth) {
        Guard.paramFormatChecks("^\\d{4}-\\d{2}$", yearMonth, "月份格式不正确");
        final String[] yearMonthArray = yearMonth.split("-");
        Calendar calendar = Calendar.getInstance();
        // Calendar 的月份从 0 开始，直接传入 MM 即得到下个月
        calendar.set(Integer.parseInt(yearMonthArray[0]), Integer.parseInt(yearMonthArray[1]), 1);
        return calendar.getTime();
    }

    public static int getYear(Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取除给定日期外的下一天
     *
     * @param date 日期
     * @return 下一天的日期
     */
    public static Date nextDate(Date date) {
        if (Objects.isNull(date)) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date parse(String dateStr, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        try {
            return df.parse(dateStr);
        } catch (ParseException e) {
            // The ParseException is replaced by an IllegalArgumentException with a fixed message,
            // so callers only handle the unchecked type.
            throw new IllegalArgumentException("日期格式化错误");
        }
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的字符串转为日期
     *
     * @param date 日期字符串
     * @return Date
     */
    public static Date toDate(String date) {
        return Date.from(LocalDateTime.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .atZone(ZoneId.systemDefault()).toInstant());
    }

    public static Date toDate(LocalDate localDate) {
        ZoneId zoneId = ZoneId.systemDefault(); // 获取时间区域
        ZonedDateTime zdt = localDate.atStartOfDay().atZone(zoneId); // 转换为时间区域在0时0分0秒的时间点
        Date date = Date.from(zdt.toInstant());
        return date;
    }

    public static String toDateString(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static LocalDate toLocalDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public static String toTimeString(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取上一天的日期
     *
     * @param date 日期
     * @return Date
     */
    public static Date upperDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return c.getTime();
    }
}
