/*
 * Joins a device's two separate platform guard plans into one editable window (start time, end
 * time and seven day switches) and splits it back again. The constructor stores the plans, putting
 * new SafeGuardPlan objects in place of nulls, and then mergePlans parses the times and days into
 * the merged fields. Callers edit the window through presets, setters or applyPlan. They then call
 * buildFirstSeparatedPlan and buildSecondSeparatedPlan, which split the window at midnight
 * whenever the end is not after the start. toGuardPlan gives the window as a single plan.
 */
package com.garviza.video.plugin.c314.setting.safeguard.plan;

import android.annotation.SuppressLint;

import com.velravik.sdk.platform.entity.v5.SafeGuardPlan;
import com.velravik.sdk.utils.LogUtil;

import java.util.Arrays;
import java.util.TimeZone;

public class MergedPlatformGuardPlan{
    private static final int DAY_OFF = 0;
    private static final int DAY_ON = 1;

    private static final String LOG_TAG = "a";

    /**
     * Parsed from "HH:mm" strings; becomes 0 whenever a time string cannot be split or parsed.
     */
    int mergedStartHour = 0;
    int mergedStartMinute = 0;
    
    int mergedEndHour = 0;
    int mergedEndMinute = 0;

    private static final int DAYS_IN_WEEK = 7;

    private static final int[] ALL_DAYS_ON = new int[]{DAY_ON, DAY_ON, DAY_ON, DAY_ON, DAY_ON, DAY_ON, DAY_ON};

    /**
     * One entry per day, DAY_ON or DAY_OFF, in the order of the platform plan's day array. It is
     * replaced only by seven-element arrays.
     */
    int[] weekDaySwitches = new int[DAYS_IN_WEEK];

    SafeGuardPlan allDayPlan;
    SafeGuardPlan firstSeparatePlan;
    SafeGuardPlan secondSeparatePlan;

    boolean allDayStatus = false;
    boolean mergePlansStatus = false;

    /**
     * Kept so that the rebuilt separate plans reuse the original plan numbers; the value is 0 when
     * that plan was passed as null.
     */
    int firstSeparatePlanId = 0;
    int secondSeparatePlanId = 0;

    /**
     * Set at construction from the all-day plan's open status. While it is true, isDayLightPlan
     * and isNightPlan report false, whatever the merged times are.
     */
    private boolean isAllDayPlan = false;

    public MergedPlatformGuardPlan() {
        this(null, null, null);
    }

    /**
     * A null allDayPlan is replaced by a new plan numbered 1, and allDayStatus stays false. Null
     * separate plans become new empty plans, and their ids stay 0.
     */
    public MergedPlatformGuardPlan(SafeGuardPlan allDayPlan, SafeGuardPlan firstSeparatePlan, SafeGuardPlan secondSeparatePlan) {
        super();
        Arrays.fill(weekDaySwitches, 0);
        if (allDayPlan != null) {
            this.allDayPlan = allDayPlan;
            allDayStatus = allDayPlan.getOpenStatus();
        } else {
            this.allDayPlan = new SafeGuardPlan();
            this.allDayPlan.setPlanNo(1);
        }
        if (firstSeparatePlan != null) {
            this.firstSeparatePlan = firstSeparatePlan;
            firstSeparatePlanId = firstSeparatePlan.getPlanNo();
        } else {
            this.firstSeparatePlan = new SafeGuardPlan();
        }
        if (secondSeparatePlan != null) {
            this.secondSeparatePlan = secondSeparatePlan;
            secondSeparatePlanId = secondSeparatePlan.getPlanNo();
        } else {
            this.secondSeparatePlan = new SafeGuardPlan();
        }

        if(allDayPlan!=null && allDayPlan.getOpenStatus()){
            isAllDayPlan = true;
        }

        // Must run after the branches above, because mergePlans dereferences both separate plans.
        mergePlans();

        LogUtil.d(LOG_TAG, "pxl||MergedPlatformGuardPlan <init> this = " + this.toString());
    }

    /**
     * The start plan supplies the days, the open status and the start time; the end plan supplies
     * only its keep time as the end. For example, 22:00–24:00 and 00:00–06:30 merge to
     * 22:00–06:30. A day array that does not have seven entries keeps the current switches.
     */
    private void mergeFromPlans(SafeGuardPlan start, SafeGuardPlan end) {
        if (start.getPlanIntOfDays().length == DAYS_IN_WEEK) {
            weekDaySwitches = Arrays.copyOf(start.getPlanIntOfDays(), start.getPlanIntOfDays().length);
        }
        mergePlansStatus = start.getOpenStatus();
        // Only the first two parts are used: "08:00:15" gives 8:00, "8" gives 0:00, and "ab:cd"
        // gives 0:00 through the catch.
        String[] startTimeSplit = start.getStartTime().split(":");
        if (startTimeSplit.length < 2) {
            mergedStartHour = 0;
            mergedStartMinute = 0;
        } else {
            try {
                mergedStartHour = Integer.parseInt(startTimeSplit[0]);
                mergedStartMinute = Integer.parseInt(startTimeSplit[1]);
            } catch (NumberFormatException e) {
                mergedStartHour = 0;
                mergedStartMinute = 0;
            }
        }
        // The keep time is read as a clock time marking the end, not as a duration; mergePlans
        // treats a keep time of "24:00" as a plan that ends at midnight.
        String[] keepTimeSplit = end.getKeepTime().split(":");
        if (keepTimeSplit.length < 2) {
            mergedEndHour = 0;
            mergedEndMinute = 0;
        } else {
            try {
                mergedEndHour = Integer.parseInt(keepTimeSplit[0]);
                mergedEndMinute = Integer.parseInt(keepTimeSplit[1]);
            } catch (NumberFormatException e) {
                mergedEndHour = 0;
                mergedEndMinute = 0;
            }
        }
    }

    /**
     * Always plan number 0 and open, with a copy of the switches and two-digit times, so hour 8
     * and minute 0 give "08:00". Unlike the build methods, it sets no day count or time zone.
     */
    @SuppressLint("DefaultLocale")
    public SafeGuardPlan toGuardPlan() {
        SafeGuardPlan guardPlan = new SafeGuardPlan();
        guardPlan.setPlanNo(0);
        guardPlan.setOpenStatus(true);
        guardPlan.setPlanExistOfDays(Arrays.copyOf(weekDaySwitches, weekDaySwitches.length));
        guardPlan.setStartTime(String.format("%02d:%02d", mergedStartHour, mergedStartMinute));
        guardPlan.setKeepTime(String.format("%02d:%02d", mergedEndHour, mergedEndMinute));
        return guardPlan;
    }

    /**
     * Returns a new array on each call; only entries equal to DAY_ON become true.
     */
    public boolean[] getWeekDaySwitches() {
        boolean[] weekDaySwitchesBoolean = new boolean[DAYS_IN_WEEK];
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            weekDaySwitchesBoolean[i] = weekDaySwitches[i] == DAY_ON;
        }
        return weekDaySwitchesBoolean;
    }

    // A plan crossing midnight is stored as two separate plans; join them back into one.
    private void mergePlans() {
        // The first plan starts at 00:00 and the second ends at 24:00, so the second holds the
        // evening part and supplies the start time and days.
        if ("00:00".equals(firstSeparatePlan.getStartTime()) && "24:00".equals(secondSeparatePlan.getKeepTime())) {
            mergeFromPlans(secondSeparatePlan, firstSeparatePlan);
        } else if ("00:00".equals(secondSeparatePlan.getStartTime()) && "24:00".equals(firstSeparatePlan.getKeepTime())) {
            mergeFromPlans(firstSeparatePlan, secondSeparatePlan);
        } else {
            // Neither pair fits a split plan. The first plan is loaded unless it is the
            // 00:00–00:00 placeholder, in which case the second plan is loaded.
            if ("00:00".equals(firstSeparatePlan.getStartTime()) && "00:00".equals(firstSeparatePlan.getKeepTime())) {
                loadPlan(secondSeparatePlan);
            } else {
                loadPlan(firstSeparatePlan);
            }
        }
    }

    public int getMergedStartHour() {
        return mergedStartHour;
    }

    public int getMergedStartMinute() {
        return mergedStartMinute;
    }

    /**
     * Does no range check; the values go straight into spansMidnight and the formatted strings, so
     * hour 25 is written as "25".
     */
    public void setMergedStart(int hour, int minute) {
        mergedStartHour = hour;
        mergedStartMinute = minute;
    }

    public int getMergedEndHour() {
        return mergedEndHour;
    }

    public int getMergedEndMinute() {
        return mergedEndMinute;
    }

    public void setMergedEnd(int hour, int minute) {
        mergedEndHour = hour;
        mergedEndMinute = minute;
    }

    public boolean isAllDayPlan() {
        LogUtil.d(LOG_TAG, "pxl||isAllDayPlan ? flag = " + isAllDayPlan);
        return isAllDayPlan;
    }

    public void setIsAllDayPlan(boolean isAllDayPlan) {
        this.isAllDayPlan = isAllDayPlan;
    }

    /**
     * True only for 08:00–18:30 with all seven days on, and only when the all-day flag is false.
     */
    public boolean isDayLightPlan() {
        boolean result;
        if (isAllDayPlan){
            result = false;
        }else {
            result =  mergedStartHour == 8 && mergedStartMinute == 0 && mergedEndHour == 18 && mergedEndMinute ==30;
        }

        // Any day that is off makes the result false, even when the times match.
        for (int weekDaySwitches : this.weekDaySwitches) {
            if (weekDaySwitches != DAY_ON) {
                result = false;
                break;
            }
        }
        LogUtil.d(LOG_TAG, "pxl||isDayLightPlan ? flag = " + result);
        return result;
    }

    /**
     * With the start before the end, the build methods produce one plan, and the second plan
     * becomes the closed placeholder.
     */
    public void setDayLightPlan(){
        LogUtil.d(LOG_TAG, "pxl||setDayLightPlan");
        isAllDayPlan = false;
        mergedStartHour = 8;
        mergedStartMinute = 0;
        mergedEndHour = 18;
        mergedEndMinute = 30;
        this.weekDaySwitches = Arrays.copyOf(ALL_DAYS_ON, DAYS_IN_WEEK);
    }

    /**
     * True only for 20:00–06:30 with all seven days on, and only when the all-day flag is false.
     */
    public boolean isNightPlan(){
        boolean result;
        if (isAllDayPlan){
            result = false;
        }else {
            result =  mergedStartHour == 20 && mergedStartMinute == 0 && mergedEndHour == 6 && mergedEndMinute ==30;
        }

        for (int weekDaySwitches : this.weekDaySwitches) {
            if (weekDaySwitches != DAY_ON) {
                result = false;
                break;
            }
        }
        LogUtil.d(LOG_TAG, "pxl||isNightPlan ? flag = " + result);
        return result;
    }

    /**
     * The end is before the start, so the build methods split this into 20:00–24:00 and
     * 00:00–06:30, with the second plan's days shifted forward.
     */
    public void setNightPlan(){
        LogUtil.d(LOG_TAG, "pxl||setNightPlan");
        isAllDayPlan = false;
        mergedStartHour = 20;
        mergedStartMinute = 0;
        mergedEndHour = 6;
        mergedEndMinute = 30;
        this.weekDaySwitches = Arrays.copyOf(ALL_DAYS_ON, DAYS_IN_WEEK);
    }

    /**
     * Changes only the days and the flag; the merged times keep their previous values.
     */
    public void setAllDayPlan(){
        LogUtil.d(LOG_TAG, "pxl||setAllDayPlan");
        this.weekDaySwitches = Arrays.copyOf(ALL_DAYS_ON, DAYS_IN_WEEK);
        isAllDayPlan = true;
    }

    /**
     * Parses the same way as mergeFromPlans, but takes both times and the open status from one
     * plan. A day array without seven entries keeps the current switches.
     */
    private void loadPlan(SafeGuardPlan plan) {
        String[] startTimeSplit = plan.getStartTime().split(":");

        mergePlansStatus = plan.getOpenStatus();
        if (startTimeSplit.length < 2) {
            mergedStartHour = 0;
            mergedStartMinute = 0;
        } else {
            try {
                mergedStartHour = Integer.parseInt(startTimeSplit[0]);
                mergedStartMinute = Integer.parseInt(startTimeSplit[1]);
            } catch (NumberFormatException e) {
                mergedStartHour = 0;
                mergedStartMinute = 0;
            }
        }
        String[] endTimeSplit = plan.getKeepTime().split(":");

        if (endTimeSplit.length < 2) {
            mergedEndHour = 0;
            mergedEndMinute = 0;
        } else {
            try {
                mergedEndHour = Integer.parseInt(endTimeSplit[0]);
                mergedEndMinute = Integer.parseInt(endTimeSplit[1]);
            } catch (NumberFormatException e) {
                mergedEndHour = 0;
                mergedEndMinute = 0;
            }
        }

        if (plan.getPlanIntOfDays().length == DAYS_IN_WEEK) {
            this.weekDaySwitches = Arrays.copyOf(plan.getPlanIntOfDays(), plan.getPlanIntOfDays().length);
        }
    }

    /**
     * Ignores a null plan, null days, or a day count other than seven. Otherwise it loads the plan
     * and clears the all-day flag.
     */
    public void applyPlan(SafeGuardPlan plan) {
        if (plan != null && plan.getPlanIntOfDays() != null) {
            if (plan.getPlanIntOfDays().length == DAYS_IN_WEEK) {
                loadPlan(plan);
                isAllDayPlan = false;
            }
        }
    }

    /**
     * Throws for any length other than seven, and writes into the existing array in place.
     */
    public void setWeekDaySwitches(boolean[] weekDaySwitches) {
        if (weekDaySwitches.length != DAYS_IN_WEEK || this.weekDaySwitches.length != DAYS_IN_WEEK) {
            throw new IllegalArgumentException("pxl||setPlanExistOfDays length != 7, length is: " + weekDaySwitches.length);
        }
        for (int i = 0; i < weekDaySwitches.length; i++) {
            this.weekDaySwitches[i] = weekDaySwitches[i] ? 1 : 0;
        }

        LogUtil.d(LOG_TAG, "pxl||setPlanExistOfDays weekDaySwitches = " + Arrays.toString(this.weekDaySwitches));
    }

    @SuppressLint("DefaultLocale")
    public SafeGuardPlan buildFirstSeparatedPlan() {
        SafeGuardPlan plan = new SafeGuardPlan();
        plan.setPlanNo(firstSeparatePlanId);
        plan.setPlanExistOfDays(Arrays.copyOf(weekDaySwitches, weekDaySwitches.length));
        plan.setOpenStatus(true);
        plan.setDays(DAYS_IN_WEEK);
        plan.setTimeZone(TimeZone.getDefault().getID());
        if (spansMidnight()) {
            plan.setStartTime(String.format("%02d:%02d", mergedStartHour, mergedStartMinute));
            plan.setKeepTime("24:00");
        } else {
            plan.setStartTime(String.format("%02d:%02d", mergedStartHour, mergedStartMinute));
            plan.setKeepTime(String.format("%02d:%02d", mergedEndHour, mergedEndMinute));
        }
        LogUtil.d(LOG_TAG, "getFirstSeparatedPlan plan = " + plan);

        return plan;
    }

    @SuppressLint("DefaultLocale")
    public SafeGuardPlan buildSecondSeparatedPlan() {
        SafeGuardPlan plan = new SafeGuardPlan();
        plan.setPlanNo(secondSeparatePlanId);
        plan.setPlanExistOfDays(Arrays.copyOf(weekDaySwitches, weekDaySwitches.length));
        plan.setDays(DAYS_IN_WEEK);
        plan.setTimeZone(TimeZone.getDefault().getID());
        if (spansMidnight()) {
            // Works on the copy handed to the plan above, so weekDaySwitches itself is not
            // shifted. For example, [1,0,0,0,0,0,0] becomes [0,1,0,0,0,0,0].
            rotateWeekDays(plan);
            plan.setOpenStatus(true);
            plan.setStartTime("00:00");
            plan.setKeepTime(String.format("%02d:%02d", mergedEndHour, mergedEndMinute));
        } else {
            plan.setOpenStatus(false);
            plan.setStartTime("00:00");
            plan.setKeepTime("00:00");
        }
        LogUtil.d(LOG_TAG, "getSecondSeparatedPlan plan = " + plan);

        return plan;
    }

    // The end is not after the start, so the merged plan runs past midnight.
    private boolean spansMidnight() {
        // An equal start and end, such as 08:00–08:00, also counts as spanning and splits into
        // 08:00–24:00 and 00:00–08:00.
        if (mergedStartHour > mergedEndHour) {
            return true;
        } else if (mergedStartHour == mergedEndHour) {
            if (mergedStartMinute >= mergedEndMinute) {
                return true;
            }
        }
        return false;
    }

    // Shifts every day switch to the following day, wrapping the last day to the first.
    private void rotateWeekDays(SafeGuardPlan plan) {
        if (plan != null) {
            int[] planExistOfDays = plan.getPlanIntOfDays();
            if (planExistOfDays.length == DAYS_IN_WEEK) {
                // The last entry is saved before the loop overwrites it, so [a,b,c,d,e,f,g]
                // becomes [g,a,b,c,d,e,f]. An array that does not have seven entries is set back
                // unchanged.
                int lastDay = planExistOfDays[planExistOfDays.length - 1];
                for (int i = planExistOfDays.length - 1; i > 0; i--) {
                    planExistOfDays[i] = planExistOfDays[i - 1];
                }
                planExistOfDays[0] = lastDay;
            }
            plan.setPlanExistOfDays(planExistOfDays);
        }
    }

    /**
     * Used by the constructor's log line; lists the merged state together with the three source
     * plans.
     */
    @Override
    public String toString() {
        return "MergedPlatformGuardPlan{" +
                "mergedStartHour=" + mergedStartHour +
                ", mergedStartMinute=" + mergedStartMinute +
                ", mergedEndHour=" + mergedEndHour +
                ", mergedEndMinute=" + mergedEndMinute +
                ", weekDaySwitches=" + Arrays.toString(weekDaySwitches) +
                ", allDayStatus=" + allDayStatus +
                ", mergePlansStatus=" + mergePlansStatus +
                ", firstSeparatePlanId=" + firstSeparatePlanId +
                ", secondSeparatePlanId=" + secondSeparatePlanId +
                ", allDayPlan=" + allDayPlan +
                ", firstSeparatePlan=" + firstSeparatePlan +
                ", secondSeparatePlan=" + secondSeparatePlan +
                ", isAllDayPlan=" + isAllDayPlan +
                '}';
    }
}
