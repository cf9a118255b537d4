/*
 * Converts between yyyy-MM-dd strings, epoch milliseconds and calendar year and month values,
 * using the device's default time zone. Every method builds a fresh Calendar or SimpleDateFormat
 * on each call, so no formatter state is shared between calls.
 */
package com.elrara.apps.carcare.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 转换yyyy-MM-dd格式的日期为long，解析失败返回0
     */
    public static long parseDate(String dateStr) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Stays 0 when parsing fails, so a result of 0 cannot be told apart from a real date at
        // the epoch.
        long date = 0;
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field rolls over. For
            // example, "2020-13-01" parses as January 1, 2021.
            Date d = sdf.parse(dateStr);
            date = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取对应时间的年份
     */
    public static int getYear(long date) {
        Calendar calendar = calendarOf(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取对应时间的月份(1-12)
     */
    public static int getMonth(long date) {
        Calendar calendar = calendarOf(date);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    private static Calendar calendarOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * 返回yyyy年M月格式的日期
     */
    public static String formatYearMonth(long date) {
        Calendar calendar = calendarOf(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // The month is not zero-padded. For example, a time in March 2021 gives "2021年3月".
        return year + "年" + month + "月";
    }

    /**
     * 获取两个日期之间的月份数
     */
    public static int monthsBetween(long beginDate, long endDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(beginDate);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        calendar.setTimeInMillis(endDate);
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        int months = (endYear - startYear) * 12;
        months += endMonth - startMonth;
        return months;
    }
}
