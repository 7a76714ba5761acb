/*
 * Unit conversion and clock helpers for the time axis. They turn dp and sp into whole pixels and a
 * second of the day into "HH:mm" or "HH:mm:ss" text. They also convert between seconds of the day
 * and epoch millis through the default Calendar, so results follow the device's time zone.
 */
package com.zendanor.timeaxisview;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.IntRange;

import java.util.Calendar;

public final class TimeUtils {

    public static final boolean DEBUG_FLAG_1 = false;
    public static final boolean DEBUG_FLAG_2 = false;
    public static final boolean DEBUG_FLAG_3 = false;
    public static final boolean DEBUG_FLAG_4 = false;
    public static final boolean DEBUG_FLAG_5 = false;

    public static int dipToPx(Context context, float dip) {
        // applyDimension returns a float and the cast truncates it, so 1.5 px becomes 1.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static String formatTime(@IntRange(from = 0, to = TimeRuler.SECONDS_PER_DAY) int seconds) {
        // Only negatives are clamped; larger values are not wrapped, so 86400 formats as "24:00".
        if (seconds < 0) {
            seconds = 0;
        }
        // Seconds are dropped: 3725 gives hour 1 and minute 2, formatted as "01:02".
        int hour = seconds / 3600;    // 1 h is 3600 sec.
        int minute = (seconds % 3600) / 60;// 1 min is 60 sec.
        StringBuilder builder = new StringBuilder();
        if (hour < 10) {
            builder.append('0');
        }
        builder.append(hour);
        builder.append(':');
        if (minute < 10) {
            builder.append('0');
        }
        builder.append(minute);
        return builder.toString();
    }

    public static String formatTimeWithSeconds(@IntRange(from = 0, to = TimeRuler.SECONDS_PER_DAY) int seconds) {
        // Example: 3725 splits into 1 h with 125 left, then 2 min and 5 s, giving "01:02:05".
        // Negatives are not clamped here.
        int hour = seconds / 3600;    // 1 h is 3600 sec.
        int rest3600 = seconds % 3600;
        int minute = rest3600 / 60;// 1 min is 60 sec.
        int rest60 = rest3600 % 60;
        StringBuilder builder = new StringBuilder();
        if (hour < 10) {
            builder.append('0');
        }
        builder.append(hour);
        builder.append(':');
        if (minute < 10) {
            builder.append('0');
        }
        builder.append(minute);
        builder.append(':');
        if (rest60 < 10) {
            builder.append('0');
        }
        builder.append(rest60);
        return builder.toString();
    }

    /**
     * Return start of today's timestamp, in millis
     */
    public static long startOfToday() {
        // Uses the default time zone, so the result is local midnight of the current date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); //anything 0 - 23
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static int currentSecondOfDay() {
        long startOfToday = startOfToday();
        long now = Calendar.getInstance().getTimeInMillis();
        // Integer division drops the partial second.
        return (int) ((now - startOfToday) / 1000);
    }

    public static long dayTimeToMillis(int secondOfDay, int year, int month, int dayOfMOnth) {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, year);
        // month is 1-based here, while Calendar.MONTH is 0-based.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMOnth);

        // Example: 3725 sets hour 1, and the remainder 125 then sets minute 2 and second 5.
        calendar.set(Calendar.HOUR_OF_DAY, secondOfDay / 3600);
        secondOfDay %= 3600;
        calendar.set(Calendar.MINUTE, secondOfDay / 60);
        secondOfDay %= 60;
        calendar.set(Calendar.SECOND, secondOfDay);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
