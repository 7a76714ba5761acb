/*
 * Static calendar helpers with no shared state, callable in any order. Two methods map a
 * zero-based month index or a Calendar weekday constant to its string resource. Two expand a
 * start–end range into one entry per calendar day. The last strips the time of day from a
 * millisecond timestamp using the default time zone.
 */
package com.zendanor.video.calendar.ui;

import android.content.Context;
import android.content.res.Resources;

import com.garviza.video.plugin.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CalendarUtils {

    /**
     * month is zero-based like Calendar.MONTH, so 0 gives January and 11 gives December; any value
     * outside 0–11 throws IllegalArgumentException instead of returning a value.
     */
    public static String getMonthName(Context context, int month) {
        Resources resources = context.getResources();
        switch (month) {
            case 0:
                return resources.getString(R.string.calendar_january);
            case 1:
                return resources.getString(R.string.calendar_february);
            case 2:
                return resources.getString(R.string.calendar_march);
            case 3:
                return resources.getString(R.string.calendar_april);
            case 4:
                return resources.getString(R.string.calendar_may);
            case 5:
                return resources.getString(R.string.calendar_june);
            case 6:
                return resources.getString(R.string.calendar_july);
            case 7:
                return resources.getString(R.string.calendar_august);
            case 8:
                return resources.getString(R.string.calendar_september);
            case 9:
                return resources.getString(R.string.calendar_october);
            case 10:
                return resources.getString(R.string.calendar_november);
            case 11:
                return resources.getString(R.string.calendar_december);
            default:
                throw new IllegalArgumentException("month(0-11):" + month);
        }
    }

    /**
     * week takes Calendar.DAY_OF_WEEK values, where SUNDAY is 1 and SATURDAY is 7; anything else
     * throws IllegalArgumentException.
     */
    public static String getWeekdayName(Context context, int week) {
        Resources resources = context.getResources();
        switch (week) {
            case Calendar.SUNDAY:
                return resources.getString(R.string.calendar_sunday);
            case Calendar.MONDAY:
                return resources.getString(R.string.calendar_monday);
            case Calendar.TUESDAY:
                return resources.getString(R.string.calendar_tuesday);
            case Calendar.WEDNESDAY:
                return resources.getString(R.string.calendar_wednesday);
            case Calendar.THURSDAY:
                return resources.getString(R.string.calendar_thursday);
            case Calendar.FRIDAY:
                return resources.getString(R.string.calendar_friday);
            case Calendar.SATURDAY:
                return resources.getString(R.string.calendar_saturday);
            default:
                throw new IllegalArgumentException("week(1-7):" + week);
        }
    }

    /**
     * Both ends are inclusive and each entry keeps startDate's time of day. For example, a start
     * of the 1st at 10:00 and an end of the 3rd at 09:00 yields the 1st and 2nd only, because the
     * 3rd at 10:00 is past the end. A start after the end gives an empty list.
     */
    public static List<Date> getDatesBetween(Date startDate, Date endDate) {
        List<Date> dates = new ArrayList<>();

        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(startDate);

        while (calendar.getTimeInMillis() <= endDate.getTime()) {
            // Calendar.getTime builds a new Date each call, so the following add does not change
            // entries already in the list.
            dates.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }


    /**
     * Unlike getDatesBetween, this steps the caller's startDate itself, so on return it sits one
     * day past the last added entry. Each entry is a clone taken before the step, which keeps it a
     * separate snapshot.
     */
    public static List<Calendar> getCalendarsBetween(Calendar startDate, Calendar endDate) {
        List<Calendar> calendarList = new ArrayList<>();
        while (startDate.getTimeInMillis() <= endDate.getTimeInMillis()) {
            calendarList.add((Calendar) startDate.clone());
            startDate.add(Calendar.DATE, 1);
        }
        return calendarList;
    }

    /**
     * Subtracting the local hour, minute, second and millisecond of time leaves local midnight of
     * that day. For example, 14:30:15.250 minus 14 h, 30 min, 15 s and 250 ms gives 00:00:00.000
     * of the same date.
     */
    public static long truncateToDay(long time) {
        Date date = new Date(time);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int h = c.get(Calendar.HOUR_OF_DAY); //时
        int m = c.get(Calendar.MINUTE); //分
        int s = c.get(Calendar.SECOND); //秒
        int ms = c.get(Calendar.MILLISECOND); //毫秒

        long resultTime = time - TimeUnit.HOURS.toMillis(h)
                - TimeUnit.MINUTES.toMillis(m)
                - TimeUnit.SECONDS.toMillis(s)
                - ms;
        return resultTime;
    }
}
