/*
 * Describes one numbered cruise plan: the days it applies to, start and end times kept as strings,
 * and an interval with a presence flag. Every field is plain state set through setters; nothing
 * here checks times, days or the interval.
 */
package com.velravik.sdk.device.bean;

import java.util.Arrays;

public class CruisePlan {
    int plan_no;
    /**
     * Starts at 7, but nothing here keeps it equal to week.length; setWeek and setWeek_count each
     * change only their own field.
     */
    int week_count = 7;
    int[] week;
    String start_time;
    String end_time;
    boolean has_cruise_interval;
    int cruise_interval;

    public int getCruise_interval() {
        return cruise_interval;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getPlan_no() {
        return plan_no;
    }

    public String getStart_time() {
        return start_time;
    }

    /**
     * Returns the stored array itself, so a caller's changes to it show in this plan.
     */
    public int[] getWeek() {
        return week;
    }

    public int getWeek_count() {
        return week_count;
    }

    public boolean isHas_cruise_interval() {
        return has_cruise_interval;
    }

    public void setCruise_interval(int cruise_interval) {
        this.cruise_interval = cruise_interval;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setHas_cruise_interval(boolean has_cruise_interval) {
        this.has_cruise_interval = has_cruise_interval;
    }

    public void setPlan_no(int plan_no) {
        this.plan_no = plan_no;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setWeek(int[] week) {
        this.week = week;
    }

    public void setWeek_count(int week_count) {
        this.week_count = week_count;
    }

    @Override
    public String toString() {
        // Arrays.toString prints week as null when it was never set.
        return "CruisePlan{" +
                "plan_no=" + plan_no +
                ", week_count=" + week_count +
                ", week=" + Arrays.toString(week) +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", has_cruise_interval=" + has_cruise_interval +
                ", cruise_interval=" + cruise_interval +
                '}';
    }
}
