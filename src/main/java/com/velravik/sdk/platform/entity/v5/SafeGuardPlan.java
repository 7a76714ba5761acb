/*
 * Holds one scheduled arming plan: a plan number, an on/off status stored as 1 or 0, per-day flags
 * in an int array with a separate day count, and start time, duration and time zone as strings
 * with defaults. Day flags come either from exactly seven booleans, turned into 1 or 0, or from an
 * int array stored as given. getPlanExistOfDays reads back only the first weekday_count flags.
 */
package com.velravik.sdk.platform.entity.v5;

import java.io.Serializable;
import java.util.Arrays;

public class SafeGuardPlan implements Serializable {
    /**
     * 布防策略排序号
     */
    private int plan_no;
    /**
     * 启用and禁用
     */
    private int status;
    /**
     * 每周设置布防策略的天数
     */
    private int weekday_count;
    //天数组
    private int[] weekday;
    /**
     * 开始放防时间
     */
    private String start_time = "00:00";
    /**
     * 时长
     */
    private String keep_time = "00:00";
    /**
     * 时区
     */
    private String time_zone = "Asia/Shanghai";

    /**
     * Leaves weekday_count at 0, so getPlanExistOfDays returns an empty array until setDays is
     * called.
     */
    public SafeGuardPlan() {
        weekday = new int[7];
        Arrays.fill(weekday, 0);
    }

    public int getDays() {
        return weekday_count;
    }

    public String getKeepTime() {
        return keep_time;
    }

    /**
     * Any nonzero status counts as on, not only 1.
     */
    public boolean getOpenStatus() {
        return status != 0;
    }

    public boolean[] getPlanExistOfDays() {
        // weekday_count must not be larger than the weekday array, or the loop throws
        // ArrayIndexOutOfBoundsException. For example, a count of 3 with flags [1,0,2,...] gives
        // [true,false,true].
        boolean[] result = new boolean[weekday_count];
        for (int i = 0; i < weekday_count; i++) {
            result[i] = weekday[i] == 0 ? false : true;
        }
        return result;
    }

    public int[] getPlanIntOfDays() {
        // Returns the stored array itself, so writes by the caller change this plan.
        return weekday;
    }

    public int getPlanNo() {
        return plan_no;
    }

    public String getStartTime() {
        return start_time;
    }

    public String getTimeZone() {
        return time_zone;
    }

    public void setDays(int days) {
        weekday_count = days;
    }

    public void setKeepTime(String keepTime) {
        keep_time = keepTime;
    }

    public void setOpenStatus(boolean openStatus) {
        status = openStatus ? 1 : 0;
    }

    public void setPlanExistOfDays(boolean[] exist) {
        // Exactly seven flags are required, one per weekday slot; any other length throws before
        // the plan is changed.
        if (exist.length != 7) {
            throw new IllegalArgumentException("exists.length:" + exist.length);
        } else {
            int[] result = new int[7];
            for (int i = 0; i < 7; i++) {
                result[i] = exist[i] ? 1 : 0;
            }
            weekday = result;
        }
    }

    public void setPlanExistOfDays(int[] exist) {
        // Stored without a length check and without copying, so the caller's array becomes the
        // plan's own.
        weekday = exist;
    }

    public void setPlanNo(int planNo) {
        plan_no = planNo;
    }

    public void setStartTime(String startTime) {
        start_time = startTime;
    }

    public void setTimeZone(String timeZone) {
        time_zone = timeZone;
    }

    @Override
    public String toString() {
        return "SafeGuardPlan{" +
                "plan_no=" + plan_no +
                ", status=" + status +
                ", weekday_count=" + weekday_count +
                ", weekday=" + Arrays.toString(weekday) +
                ", start_time='" + start_time + '\'' +
                ", keep_time='" + keep_time + '\'' +
                '}';
    }

    /**
     * days.length becomes weekday_count before setPlanExistOfDays checks the length. Any array
     * other than seven throws, so a plan built here always has a count of 7. The time zone keeps
     * its field default.
     */
    public SafeGuardPlan(int planNo, boolean isOn, boolean[] days, String startTime, String keepTime) {
        setPlanNo(planNo);
        setOpenStatus(isOn);
        setDays(days.length);
        setPlanExistOfDays(days);
        setStartTime(startTime);
        setKeepTime(keepTime);
    }
}
