package com.zendanor.video.widget.timeline;

import java.util.Calendar;

/**
 * A span on the day timeline: a recording, or a moment (a message) of no length. Times are milliseconds of the day.
 */
public class TimePoint {

    private final long startMillis;
    private final long startTime;
    private final long endTime;
    private final boolean alarm;

    /**
     * A moment, from epoch milliseconds.
     */
    public TimePoint(long timeMillis) {
        this(timeMillis, 0, true);
    }

    /**
     * A span from epoch milliseconds and a length in milliseconds; alarm marks an alarm recording.
     */
    public TimePoint(long startMillis, long lengthMillis, boolean alarm) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startMillis);
        long ofDay = ((calendar.get(Calendar.HOUR_OF_DAY) * 60L + calendar.get(Calendar.MINUTE)) * 60L
                + calendar.get(Calendar.SECOND)) * 1000L + calendar.get(Calendar.MILLISECOND);
        this.startMillis = startMillis;
        this.startTime = ofDay;
        this.endTime = Math.min(CustomerScrollView.DAY_MILLIS, ofDay + lengthMillis);
        this.alarm = alarm;
    }

    /** The start in epoch milliseconds. */
    public long getStartMillis() {
        return startMillis;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isAlarm() {
        return alarm;
    }
}
