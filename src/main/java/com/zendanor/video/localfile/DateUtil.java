/*
 * Converts between epoch milliseconds and date strings, and finds day boundaries in the device's
 * default time zone. formatTime and parseTimeInZone each build a new SimpleDateFormat per call, so
 * no formatter is shared between threads. parseTime goes through parseTimeInZone using the id of
 * the default zone. getDaysAgoStartMillis and getDaysSince both measure from getTodayStartMillis,
 * which is local midnight of the current day.
 */
package com.zendanor.video.localfile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    public static final String FORMAT_DATETIME_SECOND = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATETIME_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_TIME = "HH:mm:ss";
    public static final String FORMAT_DATE_COMPACT = "yyyyMMdd";

    /**
     * A null zone id falls back to the default zone. Any other id goes to TimeZone.getTimeZone,
     * which gives GMT for an id it does not know. Example: time 0 with FORMAT_DATE and "UTC" gives
     * "1970-01-01".
     */
    public static String formatTime(long time, String format, String timeZoneId) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        if (timeZoneId == null) {
            sdf.setTimeZone(TimeZone.getDefault());
        } else {
            sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static long parseTime(String date, String format) {
        // The default zone is passed on by its id.
        String timeZoneId = TimeZone.getDefault().getID();
        return parseTimeInZone(date, format, timeZoneId);
    }

    public static long parseTimeInZone(String date, String format, String timeZoneId) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
            // If parsing fails, the stack trace is printed and 0 is returned, so an unreadable
            // string yields the epoch instant.
            return sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 时间转换成毫秒数，以当前时区为基准
     */
    public static long dateToMillis(int year, int month, int day) {
        // This formatter keeps the default zone, so the result is local midnight. The month is
        // 1-based here: year y, month 3, day 5 builds "y-03-05 00:00:00".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("-");
        // Single-digit months and days get a leading zero to fill the two-digit MM and dd fields.
        if (month < 10) {
            sb.append(0);
        }
        sb.append(month);
        sb.append("-");
        if (day < 10) {
            sb.append(0);
        }
        sb.append(day).append(" 00:00:00");
        try {
            return sdf.parse(sb.toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

    }

    public static long getTodayStartMillis() {
        // Calendar.getInstance uses the default zone. Zeroing hour, minute, second and millisecond
        // leaves today's local midnight.
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        return todayCalendar.getTimeInMillis();
    }


    public static long getDaysAgoStartMillis(int daysAgo) {
        long todayStartMillis = getTodayStartMillis();
        // The 1000L literal makes the product a long, so a large daysAgo does not overflow int.
        // Each day counts as a fixed 86,400,000 ms span, not as a calendar day.
        long daysAgoMillis = daysAgo * (60 * 60 * 24 * 1000L);
        return todayStartMillis - daysAgoMillis;
    }


    public static int getDaysSince(long startMillis) {
        long todayMillis = getTodayStartMillis();
        long dayDiff = todayMillis - startMillis;
        // The count includes today. A start at today's midnight gives 0 + 1 = 1, and a start one
        // day earlier gives 2. A start later today gives a negative difference that truncates to 0
        // and becomes 1 before the check below.
        int days = (int) (dayDiff / (60 * 60 * 24 * 1000L)) + 1;
        // Any start after today's midnight, including one earlier today, is reported as 0 days.
        if (dayDiff < 0) {
            days = 0;
        }
        return days;
    }
}
