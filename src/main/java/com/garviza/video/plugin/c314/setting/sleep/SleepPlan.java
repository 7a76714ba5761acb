/*
 * Holds one sleep schedule as start and end times in seconds since midnight, plus seven day
 * switches indexed Monday (0) to Sunday (6). It is Serializable, and copyOf makes an independent
 * copy. equals and hashCode are value-based over all three fields. It also offers hour and minute
 * views of both times and presets for all days, weekdays and weekends.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import com.velravik.sdk.utils.LogUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class SleepPlan implements Serializable {
    /**
     * These are indices into daySwitches; the presets below treat 0-4 as weekdays and 5-6 as the
     * weekend.
     */
    public static final int MONDAY = 0;
    public static final int TUESDAY = 1;
    public static final int WEDNESDAY = 2;
    public static final int THURSDAY = 3;
    public static final int FRIDAY = 4;
    public static final int SATURDAY = 5;
    public static final int SUNDAY = 6;

    private static final String TAG = "f";
    private static final int DAY_COUNT = 7;

    // 起始时间
    int startTimeSeconds = 0;

    // 结束时间
    int endTimeSeconds = 0;

    // 开关方式
    boolean[] daySwitches = new boolean[DAY_COUNT];

    /**
     * A null source yields a default plan: both times 0 and all seven days off. The switch array
     * is copied, so edits to the copy do not reach the source.
     */
    public static SleepPlan copyOf(SleepPlan planBean) {
        SleepPlan copy = new SleepPlan();

        if (null != planBean) {
            copy.startTimeSeconds = planBean.startTimeSeconds;
            copy.endTimeSeconds = planBean.endTimeSeconds;
            copy.daySwitches = Arrays.copyOf(planBean.daySwitches, planBean.daySwitches.length);
        } else {
            LogUtil.e(TAG, "SleepPlanBean copyOf bean == null");
        }

        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires an exact class match, so a subclass instance never equals a SleepPlan, which
        // keeps equals symmetric.
        if (null == obj || SleepPlan.class != obj.getClass()) {
            return false;
        }

        SleepPlan sleepPlan = (SleepPlan) obj;
        return startTimeSeconds == sleepPlan.startTimeSeconds &&
                endTimeSeconds == sleepPlan.endTimeSeconds &&
                Arrays.equals(daySwitches, sleepPlan.daySwitches);
    }

    public boolean[] getDaySwitches() {
        return daySwitches;
    }

    /**
     * Example: 27000 seconds gives hour 7, and getEndMinute gives (27000 % 3600) / 60 = 30, i.e.
     * 07:30.
     */
    public int getEndHour() {
        return endTimeSeconds / 3600;
    }

    public int getEndMinute() {
        return (endTimeSeconds % 3600) / 60;
    }

    public int getEndTimeSeconds() {
        return endTimeSeconds;
    }

    public int getStartHour() {
        return startTimeSeconds / 3600;
    }

    public int getStartMinute() {
        return (startTimeSeconds % 3600) / 60;
    }

    public int getStartTimeSeconds() {
        return startTimeSeconds;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal plans hash alike.
        int result = Objects.hash(startTimeSeconds, endTimeSeconds);
        result = 31 * result + Arrays.hashCode(daySwitches);
        return result;
    }

    /**
     * Reads exactly indices 0-6, so the array must have at least seven entries.
     */
    public boolean isEnableAllDays() {
        for (int i = 0; i < DAY_COUNT; i++) {
            if (!daySwitches[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Needs indices 0-4 on and 5-6 off, using DAY_COUNT - 2 = 5 as the split. isEnableWeekends
     * checks the exact inverse.
     */
    public boolean isEnableWeekDays() {
        for (int i = 0; i < DAY_COUNT - 2; i++) {
            if (!daySwitches[i]) {
                return false;
            }
        }

        for (int i = DAY_COUNT - 2; i < DAY_COUNT; i++) {
            if (daySwitches[i]) {
                return false;
            }
        }

        return true;
    }

    public boolean isEnableWeekends() {
        for (int i = 0; i < DAY_COUNT - 2; i++) {
            if (daySwitches[i]) {
                return false;
            }
        }

        for (int i = DAY_COUNT - 2; i < DAY_COUNT; i++) {
            if (!daySwitches[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * weekDay is an index from 0 to 6, such as MONDAY; only the array's own bounds check applies.
     */
    public void setDaySwitches(int weekDay, boolean switchState) {
        daySwitches[weekDay] = switchState;
    }

    public void setDisableAllDays() {
        for (int i = 0; i < DAY_COUNT; i++) {
            daySwitches[i] = false;
        }
    }

    public void setEnableAllDays() {
        for (int i = 0; i < DAY_COUNT; i++) {
            daySwitches[i] = true;
        }
    }

    public void setEnableWeekDays() {
        for (int i = 0; i < DAY_COUNT; i++) {
            if (i < 5) {
                daySwitches[i] = true;
            } else {
                daySwitches[i] = false;
            }
        }
    }

    public void setEnableWeekends() {
        for (int i = 0; i < DAY_COUNT; i++) {
            if (i >= 5) {
                daySwitches[i] = true;
            } else {
                daySwitches[i] = false;
            }
        }
    }

    /**
     * No range check is made: (25, 0) gives 90000 seconds, more than one day.
     */
    public void setEndTime(int hour, int minute) {
        endTimeSeconds = hour * 3600 + minute * 60;
    }

    public void setEndTimeSeconds(int endTimeSeconds) {
        this.endTimeSeconds = endTimeSeconds;
    }

    public void setStartTime(int hour, int minute) {
        startTimeSeconds = hour * 3600 + minute * 60;
    }

    public void setStartTimeSeconds(int startTimeSeconds) {
        this.startTimeSeconds = startTimeSeconds;
    }

    /**
     * An array shorter than seven is ignored and the current switches stay. A longer one is cut to
     * seven, and the array is copied.
     */
    public void setDaySwitches(boolean[] daySwitches) {
        if (daySwitches.length < DAY_COUNT) {
            return;
        }

        this.daySwitches = Arrays.copyOf(daySwitches, DAY_COUNT);
    }
}
