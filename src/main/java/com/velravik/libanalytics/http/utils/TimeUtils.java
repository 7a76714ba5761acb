package com.velravik.libanalytics.http.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers for the log ranges.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Now plus timeSpan units of unit milliseconds, e.g. (-7, 86400000) is a week ago.
     */
    public static long getMillisByNow(long timeSpan, int unit) {
        return System.currentTimeMillis() + timeSpan * unit;
    }

    /**
     * millis as local "yyyy-MM-dd HH:mm:ss".
     */
    public static String millis2String(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
