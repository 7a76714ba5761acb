package com.zendanor.video.widget.timerule;

import java.util.Calendar;
import java.util.Locale;

/**
 * Times of the playback rulers: seconds of the day, clock texts and durations.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * Seconds since local midnight of the given epoch milliseconds.
     */
    public static int secondsOfDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
    }

    public static int toSecondOfDay(long timeMillis) {
        return secondsOfDay(timeMillis);
    }

    /**
     * Epoch milliseconds to the seconds of their day, where the time axes place records and items.
     */
    public static int toSeconds(long timeMillis) {
        return secondsOfDay(timeMillis);
    }

    /**
     * The seconds of today that have passed: no recording lies later than this.
     */
    public static int getNoRecordLimit() {
        return secondsOfDay(System.currentTimeMillis());
    }

    /**
     * "HH:mm" of seconds of the day.
     */
    public static String formatHm(int secondOfDay) {
        return String.format(Locale.US, "%02d:%02d", secondOfDay / 3600, secondOfDay % 3600 / 60);
    }

    /**
     * "HH:mm:ss" of seconds of the day.
     */
    public static String formatTime(int secondOfDay) {
        return String.format(Locale.US, "%02d:%02d:%02d", secondOfDay / 3600, secondOfDay % 3600 / 60, secondOfDay % 60);
    }

    /**
     * "mm:ss" of a length in seconds (a message's recording length), "h:mm:ss" from an hour on.
     */
    public static String formatDuration(long seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean isToday(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(timeMillis);
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whether the date (month 1 to 12) is today.
     */
    public static boolean isToday(int year, int month, int day) {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) == day;
    }
}
