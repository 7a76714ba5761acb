/*
 * Holds one recording segment as a plain bean: its start time, its length, a record type and an
 * alarm type. Each field is set and read through its own accessor, with no check or conversion in
 * between.
 */
package com.velravik.sdk.device.bean;

public class RecordInfo {
    long start_time;
    int length;
    int record_type;
    int alarmType;

    public RecordInfo() {
    }

    public long getStart_time() {
        return start_time;
    }

    public int getLength() {
        return length;
    }

    public int getRecord_type() {
        return record_type;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * Prints every field in the order declared, so a field added later shows up in logs only if it
     * is also added here.
     */
    @Override
    public String toString() {
        return "RecordInfo{" +
                "start_time=" + start_time +
                ", length=" + length +
                ", record_type=" + record_type +
                ", alarmType=" + alarmType +
                '}';
    }
}
