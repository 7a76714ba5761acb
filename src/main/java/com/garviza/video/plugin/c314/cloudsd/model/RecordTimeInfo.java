/*
 * Mutable holder for one device's recording times: a device id, an array of time-slot strings, and
 * a start and an end time as longs. The timeSlots array is stored and returned as the same
 * reference.
 */
package com.garviza.video.plugin.c314.cloudsd.model;

public class RecordTimeInfo {
    private String deviceId;
    private String[] timeSlots;
    private long startTime;
    private long endTime;

    public String getDeviceId() {
        return deviceId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String[] getTimeSlots() {
        return timeSlots;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setTimeSlots(String[] timeSlots) {
        this.timeSlots = timeSlots;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
