package com.velravik.sdk.device.bean;

import com.velravik.sdk.device.constant.Weekday;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One SD-card recording plan: its number, whether it is on, its daily start and end time ("HH:mm")
 * and the days it repeats on (an empty list: once).
 */
public class RecordPlan implements Serializable {
    int record_no;
    boolean status_open;
    String start_time;
    String end_time;
    List<Weekday> week;

    public RecordPlan() {
    }

    /**
     * A copy that can be changed without touching this plan; the day list is copied too.
     */
    public RecordPlan copy() {
        RecordPlan plan = new RecordPlan();
        plan.record_no = record_no;
        plan.status_open = status_open;
        plan.start_time = start_time;
        plan.end_time = end_time;
        plan.week = week == null ? null : new ArrayList<>(week);
        return plan;
    }

    public int getRecord_no() {
        return record_no;
    }

    public boolean isStatus_open() {
        return status_open;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public List<Weekday> getWeek() {
        return week;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setRecord_no(int record_no) {
        this.record_no = record_no;
    }

    public void setStatus_open(boolean status_open) {
        this.status_open = status_open;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setWeek(List<Weekday> week) {
        this.week = week;
    }

    @Override
    public String toString() {
        return "RecordPlan{" +
                "record_no=" + record_no +
                ", status_open=" + status_open +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", week=" + week +
                '}';
    }
}
