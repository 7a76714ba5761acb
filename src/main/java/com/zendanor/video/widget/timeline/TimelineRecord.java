package com.zendanor.video.widget.timeline;

import com.zendanor.video.data.bean.CloudRecordInfo;

import java.util.Calendar;

/**
 * A recording as the time rulers draw it: its span in seconds of its day, and its play state (4: the ruler's time
 * falls in it, 5: it is the next to play) with the play position in milliseconds of the day.
 */
public class TimelineRecord {

    private static final int SECONDS_PER_DAY = 24 * 60 * 60;

    private final CloudRecordInfo recordInfo;
    private final int startSecond;
    private final int endSecond;
    private int state;
    private long playTime;

    public TimelineRecord(CloudRecordInfo recordInfo) {
        this.recordInfo = recordInfo;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(recordInfo.getStartTime());
        startSecond = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
        endSecond = (int) Math.min(SECONDS_PER_DAY, startSecond + recordInfo.getTimeLen() / 1000L);
    }

    public CloudRecordInfo getRecordInfo() {
        return recordInfo;
    }

    /**
     * The recording's start, epoch milliseconds.
     */
    public long getStartTime() {
        return recordInfo.getStartTime();
    }

    public int getStartSecond() {
        return startSecond;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getPlayTimeMs() {
        return playTime;
    }

    /**
     * The start in milliseconds of the day.
     */
    public long getStartTimeMs() {
        return startSecond * 1000L;
    }

    @Override
    public String toString() {
        return "TimelineRecord{" + startSecond + "-" + endSecond + ", state=" + state + ", playTime=" + playTime + "}";
    }
}
