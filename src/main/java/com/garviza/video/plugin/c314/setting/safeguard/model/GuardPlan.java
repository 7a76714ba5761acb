/*
 * One weekly guard schedule entry: a start time, an end time, the enabled weekdays as int values
 * with a count, an enabled flag and a plan number. Weekdays go in and out as Weekday objects
 * through setWeek and getWeek, converted with getDayValue and Weekday.getWeekday. setGuardPlan
 * writes the raw fields directly. copy rebuilds the entry through getWeek and setWeek, so the
 * copy's week array and count come from that conversion rather than from the source fields.
 */
package com.garviza.video.plugin.c314.setting.safeguard.model;

import com.velravik.sdk.device.constant.Weekday;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuardPlan implements Serializable {
    String start_time;          // 安防开始时间
    String end_time;            // 安防结束时间
    /**
     * Holds values from Weekday.getDayValue; it stays null until setWeek or setGuardPlan runs.
     */
    int[] week;                  // 启用的星期
    /**
     * setWeek keeps this equal to the length of week, but setGuardPlan and setWeek_count set it
     * independently of the array.
     */
    int week_count;             // 星期数
    boolean status_open;        // 是否启用
    int plan_num;                // 安防计划号

    /**
     * week passes through getWeek and then setWeek, so the copy gets a fresh array and a
     * week_count equal to that array's length, not the source's week_count. A source whose week is
     * null copies to an empty array with count 0.
     */
    public GuardPlan copy() {
        GuardPlan guardPlan = new GuardPlan();
        guardPlan.setPlan_num(getPlan_num());
        guardPlan.setWeek(getWeek());
        guardPlan.setStatus_open(isStatus_open());
        guardPlan.setStart_time(getStart_time());
        guardPlan.setEnd_time(getEnd_time());
        return guardPlan;
    }

    /**
     * Compares all six fields: week by content with Arrays.equals, and the time strings with
     * null-safe equals.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || GuardPlan.class != obj.getClass()) {
            return false;
        }

        GuardPlan otherObj = ((GuardPlan) obj);
        if (plan_num != otherObj.plan_num) {
            return false;
        }

        if (week_count != otherObj.week_count) {
            return false;
        }

        if (status_open != otherObj.status_open) {
            return false;
        }

        if (!Arrays.equals(week, otherObj.week)) {
            return false;
        }

        // A null start time matches only a null start time; the end time below follows the same
        // rule.
        if (start_time != null ? !start_time.equals(otherObj.start_time)
                : otherObj.start_time != null) {
            return false;
        }

        if (end_time != null ? !end_time.equals(otherObj.end_time)
                : otherObj.end_time != null) {
            return false;
        }

        return true;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getPlan_num() {
        return plan_num;
    }

    public String getStart_time() {
        return start_time;
    }

    /**
     * Builds a new list on each call, so changes to the list do not reach the plan. A null week
     * gives an empty list.
     */
    public List<Weekday> getWeek() {

        List<Weekday> days = new ArrayList<>();
        if (week != null) {
            for (int i = 0; i < week.length; i++) {
                days.add(Weekday.getWeekday(week[i]));
            }
        }
        return days;
    }

    public int getWeek_count() {
        return week_count;
    }

    public boolean isStatus_open() {
        return status_open;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Stores the caller's array reference as it is, and does not check that week_count matches its
     * length.
     */
    public void setGuardPlan(int plan_num, int week_count, int[] week, String start_time, String end_time, boolean status_open) {
        this.plan_num = plan_num;
        this.week_count = week_count;
        this.week = week;
        this.start_time = start_time;
        this.end_time = end_time;
        this.status_open = status_open;
    }

    public void setPlan_num(int plan_num) {
        this.plan_num = plan_num;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus_open(boolean status_open) {
        this.status_open = status_open;
    }

    /**
     * A null list leaves week and week_count unchanged. Otherwise both are replaced; for example,
     * a two-day list gives count 2 and a new two-element array. A null element in the list throws
     * NullPointerException.
     */
    public void setWeek(List<Weekday> week_string_array) {
        if (week_string_array != null) {
            this.week_count = week_string_array.size();
            this.week = new int[this.week_count];
            for (int i = 0; i < this.week_count; i++) {
                this.week[i] = week_string_array.get(i).getDayValue();
            }
        }
    }

    public void setWeek_count(int week_count) {
        this.week_count = week_count;
    }
}
