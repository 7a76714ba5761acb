/*
 * Converts between a device's weekly shutdown configuration and an editable form: seven day
 * switches, one start/end time range in seconds, and a master switch. The form is built either
 * from a GetShutdownConfResponse or from a plain enabled flag with a full-day range. The time
 * setters keep planType in step with the range. buildRequest writes everything into one reused
 * SetShutdownConfRequest of seven day plans with two time plans each. Time plan 1 of a day holds
 * the evening or same-day part, and time plan 0 of the following day holds the part after
 * midnight.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.device.service.request.SetShutdownConfRequest;
import com.velravik.sdk.device.service.response.GetShutdownConfResponse;
import com.velravik.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ShutdownPlanBuilder {
    private static final String TAG = "a";

    /**
     * DAY_COUNT * TIME_PLAN_COUNT = 14 is sent as the request total, matching seven day plans with
     * two time plans each.
     */
    private static final int DAY_COUNT = 7;
    private static final int TIME_PLAN_COUNT = 2;

    /**
     * Status and mode both use 1 for on, and fillRequestDayPlans writes MODE_ENABLED into status
     * fields as well.
     */
    private static final int STATUS_ENABLED = 1;
    private static final int MODE_ENABLED = 1;

    private static final int STATUS_DISABLED = 0;


    /**
     * planType == 563 跨天时间分配
     *
     * 如果 endTime 不晚于 startTime，比如 [20:00, 7:00]
     * 就需要把时间拆分为 [20:00, 23:59] + [00:00, 7:00]
     * 这(两段时间)才是设备存储的数据格式。
     * 因此在保存的时候需要使用 planType 变量来标记，
     * 在显示的时候需要将 [20:00, 23:59] + [00:00, 7:00] 合并为 [20:00, 7:00]。
     */
    public static final int PLAN_TYPE_CROSS_MIDNIGHT = 563;

    /**
     * planType == 1638 当天时间分配，
     * 如果 endTime 比 startTime 更晚，比如 [10:00, 20:00]
     * 这(该时间段)才是设备存储的数据格式。
     */
    public static final int PLAN_TYPE_SAME_DAY = 1638;

    /**
     * 86399 is 24 * 3600 - 1, i.e. 23:59:59. SECONDS_START_OF_DAY (0) also serves as the index of
     * time plan 0 in fillRequestDayPlans.
     */
    private static final int SECONDS_END_OF_DAY = 86399;
    private static final int SECONDS_START_OF_DAY = 0;


    /**
     * 睡眠模式计划类型，取值 {@link #PLAN_TYPE_CROSS_MIDNIGHT} [20:00, 7:00] ，与 {@link #PLAN_TYPE_SAME_DAY} [07:00, 20:00]。
     */
    private int planType = 0;
    /**
     * 当天开始时间 单位秒 如 [10:00, 20:00] 中的 10:00
     */
    private int startTime;

    /**
     * 当天结束时间 单位秒 如 [10:00, 20:00] 中的 20:00
     */
    private int endTime;

    /**
     * 开关方式结构 [周一, 周二, 周三, 周四, 周五, 周六, 周日]
     */
    private boolean[] daySwitches;

    /**
     * Mirrors the request's opt_type: a response with opt_type 1 turns it on, and buildRequest
     * writes 1 or 0 back from it.
     */
    private boolean masterSwitch;

    /**
     * One request instance is reused by every buildRequest call, so each build mutates and returns
     * the same object.
     */
    private SetShutdownConfRequest request = new SetShutdownConfRequest();
    /**
     * Copies opt_type through unchanged, sets offset 0 and total 14 on channel 1, then derives the
     * master switch, day switches and time range from the response. The request's own day plans
     * are filled only later, by buildRequest.
     */
    public ShutdownPlanBuilder(GetShutdownConfResponse response) {
        request.setOpt_type(response.getOpt_type());
        request.setOffset(SECONDS_START_OF_DAY);
        request.setTotal(DAY_COUNT * TIME_PLAN_COUNT);
        request.setCh_no(1);
        request.setHas_offset(false);
        request.setHas_total(true);

        this.masterSwitch = response.getOpt_type() == 1;

        loadDaySwitches(response);
        loadTimeRange(response);

        LogUtil.e(TAG, "constructor(response) this = " + toString());
    }

    /**
     * 根据 response 中的 day_plans 生成每天的开关状态
     */
    private void loadDaySwitches(GetShutdownConfResponse response) {
        // 为 boolean 数组创建一个数据， 长度为 7
        if (daySwitches == null) {
            // Days missing from day_plans stay false.
            this.daySwitches = new boolean[DAY_COUNT];
        }

        // 遍历response 中的 day_plans
        for (int i = 0; i < response.getDay_plans().length; i++) {
            // Day numbers are 1-based in Monday-to-Sunday order, so day 3 lands at index 2.
            int day = response.getDay_plans()[i].getDay();
            // day 从 1 开始，day - 1 即为 daySwitches 的索引
            // status 与第二段时间的 mode 都为 1 时该天开启
            if (day > 0) {
                // A day counts as on only when its status is 1 and its time plan 1 has mode 1.
                // Time plan 0's mode is not read, but each entry still needs at least two time
                // plans.
                daySwitches[day - 1] = response.getDay_plans()[i].getStatus() == STATUS_ENABLED &&
                        response.getDay_plans()[i].getTime_plans()[TIME_PLAN_COUNT - 1].getMode() == MODE_ENABLED;
            } else {
                LogUtil.e(TAG, "response.getDay_plans()[i].getDay() illegal day = " + day);
            }
        }
    }

    /**
     * 解析数据，将 GetShutdownConfResponse 中获取的开启时间添加到 startTime ，结束时间添加到 endTime
     */
    private void loadTimeRange(GetShutdownConfResponse response) {
        int start_time;
        int end_time;
        int next_day_end_time;


        // Only the first entry of day_plans is read, because fillRequestDayPlans writes the same
        // range into every day. day_plans must be non-empty, with two time plans in that entry.
        start_time = response.getDay_plans()[0].getTime_plans()[1].getStart_time();
        end_time = response.getDay_plans()[0].getTime_plans()[1].getEnd_time();
        next_day_end_time = response.getDay_plans()[0].getTime_plans()[0].getEnd_time();


        // Example: time plan 1 = [72000, 86399] with time plan 0 ending at 25200 gives
        // cross-midnight, start 72000 (20:00) and end 25200 (07:00). Time plan 1 = [36000, 72000]
        // stays same-day [10:00, 20:00]. An end of 86399 with time plan 0 ending at 0 is also
        // same-day.
        if (end_time == SECONDS_END_OF_DAY && next_day_end_time > 0) {
            planType = PLAN_TYPE_CROSS_MIDNIGHT;
            startTime = start_time;
            endTime = next_day_end_time;
        } else {
            planType = PLAN_TYPE_SAME_DAY;
            startTime = start_time;
            endTime = end_time;
        }
    }

    /**
     * Writes the range into every day plan and marks the enabled days. It only ever sets status
     * and mode to 1, so it relies on resetPlanModes having cleared them first. With planType still
     * 0 (boolean constructor and no time setter called), neither branch runs and no times are
     * written.
     */
    private void fillRequestDayPlans(boolean[] daySwitches) {
        for (int i = 0; i < DAY_COUNT; i++) {
            // The index wraps after the last day: i = 6 (Sunday) gives 7, which exceeds 6 and
            // becomes 0 (Monday).
            int nextDay = i + 1;
            if (nextDay > DAY_COUNT - 1) {
                nextDay = 0;
            }

            // Same-day: time plan 1 of day i gets [start, end], and time plan 0 of the next day is
            // zeroed to [0, 0], so a morning slot left from an earlier cross-midnight build is
            // cleared.
            if (Objects.equals(planType, PLAN_TYPE_SAME_DAY)) {
                // [10:00, 20:00]

                if (daySwitches[i]) {
                    request.getDay_plans()[i].setStatus(MODE_ENABLED);
                    request.getDay_plans()[i].getTime_plans()[TIME_PLAN_COUNT - 1].setMode(MODE_ENABLED);
                }

                request.getDay_plans()[i].getTime_plans()[TIME_PLAN_COUNT - 1].setStart_time(startTime);
                request.getDay_plans()[i].getTime_plans()[TIME_PLAN_COUNT - 1].setEnd_time(endTime);

                // SECONDS_START_OF_DAY is used here both as time-plan index 0 and as time value 0.
                request.getDay_plans()[nextDay].getTime_plans()[SECONDS_START_OF_DAY].setStart_time(SECONDS_START_OF_DAY);
                request.getDay_plans()[nextDay].getTime_plans()[SECONDS_START_OF_DAY].setEnd_time(SECONDS_START_OF_DAY);
            }

            // Example with start 72000 and end 25200: day i gets [72000, 86399] in time plan 1,
            // and day i+1 gets [0, 25200] in time plan 0.
            if (Objects.equals(planType, PLAN_TYPE_CROSS_MIDNIGHT)) { // 需要跨天
                // [20:00, 23:59]，[00:00, 7:00]
                if (daySwitches[i]) {
                    request.getDay_plans()[i].setStatus(MODE_ENABLED);
                    // The next day's status is raised even if that day's own switch is off,
                    // because its morning slot belongs to the previous evening.
                    request.getDay_plans()[nextDay].setStatus(MODE_ENABLED);

                    request.getDay_plans()[i].getTime_plans()[TIME_PLAN_COUNT - 1].setMode(MODE_ENABLED);
                    request.getDay_plans()[nextDay].getTime_plans()[SECONDS_START_OF_DAY].setMode(MODE_ENABLED);
                }

                request.getDay_plans()[i].getTime_plans()[TIME_PLAN_COUNT - 1].setStart_time(startTime);
                request.getDay_plans()[i].getTime_plans()[TIME_PLAN_COUNT - 1].setEnd_time(SECONDS_END_OF_DAY);

                request.getDay_plans()[nextDay].getTime_plans()[SECONDS_START_OF_DAY].setStart_time(SECONDS_START_OF_DAY);
                request.getDay_plans()[nextDay].getTime_plans()[SECONDS_START_OF_DAY].setEnd_time(endTime);
            }
        }
    }

    /**
     * 根据内部保存的 开始时间-结束时间 确定使用 当天 还是 跨天 的存储方式。
     */
    private void updatePlanType() {
        // Equal times count as cross-midnight: [08:00, 08:00] becomes [08:00, 23:59:59] plus
        // [00:00, 08:00] on the next day.
        if (endTime <= startTime) {
            planType = PLAN_TYPE_CROSS_MIDNIGHT;
        } else {
            planType = PLAN_TYPE_SAME_DAY;
        }
    }

    /**
     * Builds seven day plans numbered 1 to 7, all disabled, each with two time plans whose type
     * equals their index (0 and 1). The times are written later by fillRequestDayPlans.
     */
    private SetShutdownConfRequest.DayPlan[] createEmptyDayPlans() {
        //初始化获得一个长度7 的 DayPlan数组
        SetShutdownConfRequest.DayPlan[] dayPlans = new SetShutdownConfRequest.DayPlan[DAY_COUNT];

        for (int i = 0; i < dayPlans.length; i++) {
            //初始化 DayPlan对象实例
            dayPlans[i] = new SetShutdownConfRequest.DayPlan();
            //day 值为 i + 1
            dayPlans[i].setDay(i + 1);
            //status 置为 0
            dayPlans[i].setStatus(STATUS_DISABLED);
            dayPlans[i].setTime_plans(new SetShutdownConfRequest.TimePlan[TIME_PLAN_COUNT]);

            for (int j = 0; j < dayPlans[i].getTime_plans().length; j++) {

                dayPlans[i].getTime_plans()[j] = new SetShutdownConfRequest.TimePlan();
                dayPlans[i].getTime_plans()[j].setType(j);
                dayPlans[i].getTime_plans()[j].setMode(STATUS_DISABLED);
            }
        }

        return dayPlans;
    }

    /**
     * Runs before every fill, so a day switched off since the last build does not keep status or
     * mode 1; it also re-stamps types 0 and 1. Null entries are skipped, and every other entry
     * must have two time plans.
     */
    private void resetPlanModes() {
        for (int i = 0; i < DAY_COUNT; i++) {
            SetShutdownConfRequest.DayPlan dayPlan = request.getDay_plans()[i];
            if (dayPlan == null) {
                continue;
            }

            dayPlan.setStatus(STATUS_DISABLED);
            dayPlan.getTime_plans()[0].setMode(STATUS_DISABLED);
            dayPlan.getTime_plans()[0].setType(0);
            dayPlan.getTime_plans()[1].setMode(STATUS_DISABLED);
            dayPlan.getTime_plans()[1].setType(1);
        }
    }


    public int getPlanType() {
        return planType;
    }

    public int getStartTime() {
        return startTime;
    }

    /**
     * Converts switch indices to 1-based weekday numbers: switches on at indices 0 and 6 give
     * getWeekday(1) and getWeekday(7).
     */
    public List<Weekday> getEnabledWeekdays() {
        ArrayList<Weekday> weekdayList = new ArrayList<>();

        for (int i = 0; i < daySwitches.length; i++) {
            if (daySwitches[i]) {
                weekdayList.add(Weekday.getWeekday(i + 1));
            }
        }

        return weekdayList;
    }

    /**
     * Arrays shorter than seven are never all-enabled. Longer ones, which withDaySwitches can
     * keep, need every entry true.
     */
    public boolean isAllDaysEnabled() {
        if (daySwitches.length < DAY_COUNT) {
            return false;
        }

        for (boolean daySwitch : daySwitches) {
            if (!daySwitch) {
                return false;
            }
        }

        return true;
    }

    public boolean isMasterSwitchOn() {
        return masterSwitch;
    }

    /**
     * Requires indices 0-4 on and 5-6 off; entries past index 6 are not checked.
     */
    public boolean isWeekDaysOnly() {
        if (daySwitches.length < DAY_COUNT) {
            return false;
        }

        for (int i = 0; i < 5; i++) {
            if (!daySwitches[i]) {
                return false;
            }
        }

        for (int i = 5; i < DAY_COUNT; i++) {
            if (daySwitches[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * The exact inverse of isWeekDaysOnly: indices 0-4 off and 5-6 on.
     */
    public boolean isWeekendsOnly() {
        if (daySwitches.length < DAY_COUNT) {
            return false;
        }

        for (int i = 0; i < 5; i++) {
            if (daySwitches[i]) {
                return false;
            }
        }

        for (int i = 5; i < DAY_COUNT; i++) {
            if (!daySwitches[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String toString() {
        return "ShutdownConfRequestBuilder{" +
                "planType=" + planType +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", request=" + request +
                ", daySwitch=" + Arrays.toString(daySwitches) +
                ", masterSwitch=" + masterSwitch +
                '}';
    }

    /**
     * Takes whole hours only: (22, 6) gives 79200 and 21600, which updatePlanType marks as
     * cross-midnight. Unlike setEndTime, an end hour of 0 stays 0 rather than becoming 86399.
     */
    public void setTimeRangeHours(int startHour, int endHour) {
        startTime = startHour * 60 * 60;
        endTime = endHour * 60 * 60;
        updatePlanType();
    }

    /**
     * The order matters. Day plans must exist before resetPlanModes and fillRequestDayPlans index
     * them, and the reset must come before the fill. opt_type is recomputed from masterSwitch,
     * replacing whatever either constructor stored.
     */
    public SetShutdownConfRequest buildRequest() {
        if (request.getDay_plans() == null) {
            //初始化获得一个长度7 的 DayPlan数组
            request.setDay_plans(createEmptyDayPlans());
        }

        request.setOpt_type(masterSwitch ? 1 : 0);
        resetPlanModes();
        fillRequestDayPlans(daySwitches);

        LogUtil.d(TAG, "build() " + request.toString());

        return request;
    }

    /**
     * 传入 开始时间、结束时间 的小时数。
     *
     * @param startHour 开始时间的 小时
     * @param endHour   结束时间的 小时
     */
    public ShutdownPlanBuilder withTimeRangeHours(int startHour, int endHour) {
        // Same conversion as setTimeRangeHours, but it returns this for chaining.
        startTime = startHour * 60 * 60;
        endTime = endHour * 60 * 60;
        updatePlanType();
        return this;
    }

    /**
     * The caller's array is copied, so later edits to it do not change the builder.
     */
    public ShutdownPlanBuilder withDaySwitches(boolean[] daySwitches) {
        // Pads shorter arrays with false to 7 but keeps longer ones whole, unlike setDaySwitches, which forces 7.
        this.daySwitches = Arrays.copyOf(daySwitches, Math.max(daySwitches.length, DAY_COUNT));
        return this;
    }

    /**
     * Starts with all days off and the range [0, 86399]. planType stays 0 until a time setter
     * runs. The opt_type 1 set here is replaced from masterSwitch in buildRequest.
     */
    public ShutdownPlanBuilder(boolean enabled) {
        this.masterSwitch = enabled;

        request.setOpt_type(1);
        request.setOffset(0);
        request.setTotal(DAY_COUNT * TIME_PLAN_COUNT);
        request.setCh_no(1);
        request.setHas_offset(false);
        request.setHas_total(true);

        this.daySwitches = new boolean[DAY_COUNT];
        this.startTime = SECONDS_START_OF_DAY;
        this.endTime = SECONDS_END_OF_DAY;
    }

    /**
     * 设置主开关状态后返回当前实例
     */
    public ShutdownPlanBuilder withMasterSwitch(boolean enabled) {
        masterSwitch = enabled;
        return this;
    }

    /**
     * Takes seconds since midnight and re-derives planType: a start of 79200 against an end of
     * 21600 becomes cross-midnight.
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;

        updatePlanType();
    }

    public void setEndTime(int endTime) {
        // An end of 0 (midnight) is read as 23:59:59, so [20:00, 00:00] stays same-day [72000,
        // 86399] instead of turning cross-midnight.
        if (endTime == 0) {
            endTime = SECONDS_END_OF_DAY;
        }

        this.endTime = endTime;

        updatePlanType();
    }

    /**
     * Returns the internal array itself, so writes through it change the builder directly.
     */
    public boolean[] getDaySwitches() {
        return daySwitches;
    }


    /**
     * Copies to exactly seven entries: a shorter array is padded with false and a longer one is
     * cut.
     */
    public void setDaySwitches(boolean[] daySwitches) {
        this.daySwitches = Arrays.copyOf(daySwitches, DAY_COUNT);
    }

    public void setMasterSwitch(boolean masterSwitch) {
        this.masterSwitch = masterSwitch;
    }

    public int getEndTime() {
        return endTime;
    }
}
