package com.garviza.video.plugin.c314.cloudsd.presenter;

public interface RecordDaysQuery {

    /**
     * month is 1-based. days counts how many days before the given date to include.
     */
    void queryRecordDays(String deviceId, int channel, int year, int month, int date, int days);

}
