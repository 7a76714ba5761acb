/*
 * Loads and saves a device's safeguard settings over the device SDK command channel, converting
 * between the device's format and DeviceGuardSettings. The device format stores a start time, a
 * keep duration and seven day flags, while GuardPlan stores start and end times and a Weekday
 * list. addDuration and durationBetween convert the times, and toWeekdayList and toWeekArray
 * convert the days. loadPlan hands the response to PlanResponseHandler, which calls back into this
 * class, and savePlan reports through SetStatusSuccessHandler or SetPlanErrorToastHandler, all via
 * the shared view.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardStatus;
import com.garviza.video.plugin.c314.setting.safeguard.view.SafeGuardDetailView;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.device.service.request.GetSafeGuardPlanRequest;
import com.velravik.sdk.device.service.request.SetSafeGuardPlanRequest;
import com.velravik.sdk.device.service.response.GetSafeGuardPlanResponse;
import com.velravik.sdk.platform.entity.device.Device;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes a device's safeguard plans through the device SDK command channel. Results are
 * observed on AndroidSchedulers.mainThread().
 */
public class SafeGuardPlanSync implements DeviceGuardPlanApi {
    private static final String TAG = "SafeGuardPreImpl";
    /**
     * Detail view shared with the handler classes, which read it directly to report load and save
     * results.
     */
    SafeGuardDetailView view;

    public SafeGuardPlanSync(SafeGuardDetailView view) {
        this.view = view;
    }

    /**
     * Adds a duration to a start time, both in hh:mm or both in hh:mm:ss, and wraps the sum once
     * past one day. An exact full day is kept rather than wrapped, so "00:00" plus "24:00" gives
     * "24:00". Mixed forms throw IllegalArgumentException, and non-numeric parts throw
     * NumberFormatException from parseInt.
     */
    static String addDuration(String startTime, String duration) {
        String[] startTimeArray = startTime.split(":");
        String[] durationArray = duration.split(":");
        // hh:mm 形式
        if (startTimeArray.length == 2 && durationArray.length == 2) {
            // In this two-part branch the totals count minutes, and 1440 is the number of minutes
            // in a day. For example, "23:30" plus "01:00" is 1410 + 60 = 1470, minus 1440 leaves
            // 30, giving "00:30".
            int startTotalSeconds = Integer.parseInt(startTimeArray[0]) * 60 + Integer.parseInt(startTimeArray[1]);
            int durationTotalSeconds = Integer.parseInt(durationArray[0]) * 60 + Integer.parseInt(durationArray[1]);
            int totalSeconds = startTotalSeconds + durationTotalSeconds;
            if (totalSeconds <= 1440) {
                int hour = totalSeconds / 60;
                int minute = totalSeconds % 60;
                return String.format("%02d:%02d", hour, minute);
            } else {
                totalSeconds -= 1440;
                int hour = totalSeconds / 60;
                int minute = totalSeconds % 60;
                return String.format("%02d:%02d", hour, minute);
            }
        } else if (startTimeArray.length == 3 && durationArray.length == 3) {
            // Here the totals are seconds, checked against 86400 per day. For example, "20:00:00"
            // plus "10:30:00" is 72000 + 37800 = 109800, minus 86400 leaves 23400, giving
            // "06:30:00".
            int startTotalSeconds = Integer.parseInt(startTimeArray[0]) * 60 * 60 + Integer.parseInt(startTimeArray[1]) * 60 + Integer.parseInt(startTimeArray[2]);
            int durationTotalSeconds = Integer.parseInt(durationArray[0]) * 60 * 60 + Integer.parseInt(durationArray[1]) * 60 + Integer.parseInt(durationArray[2]);
            int totalSeconds = startTotalSeconds + durationTotalSeconds;
            if (totalSeconds <= 86400) {
                int hour = totalSeconds / 60 / 60;
                int minute = (totalSeconds / 60) - (hour * 60);
                int second = totalSeconds - hour * 60 * 60 - minute * 60;
                return String.format("%02d:%02d:%02d", hour, minute, second);
            } else {
                totalSeconds -= 86400;
                int hour = totalSeconds / 60 / 60;
                int minute = (totalSeconds / 60) - (hour * 60);
                int second = totalSeconds - hour * 60 * 60 - minute * 60;
                return String.format("%02d:%02d:%02d", hour, minute, second);
            }
        } else {
            throw new IllegalArgumentException("startTime:"+startTime+", keepTime:"+duration);
        }
    }

    /**
     * Inverse of addDuration: returns the length from start to end in the same form, treating an
     * end at or before the start as falling on the next day. Equal times give a full day, so
     * "00:00" to "00:00" yields "24:00". Mixed forms throw IllegalArgumentException.
     */
    private static String durationBetween(String startTime, String endTime) {
        String[] startTimeArray = startTime.split(":");
        String[] endTimeArray = endTime.split(":");
        // hh:mm 形式
        if (startTimeArray.length == 2 && endTimeArray.length == 2) {
            int startTotalSeconds = Integer.parseInt(startTimeArray[0]) * 60 + Integer.parseInt(startTimeArray[1]);
            int endTotalSeconds = Integer.parseInt(endTimeArray[0]) * 60 + Integer.parseInt(endTimeArray[1]);
            if (startTotalSeconds < endTotalSeconds) {
                int dif = endTotalSeconds - startTotalSeconds;
                int hour = dif / 60;
                int minute = dif % 60;
                return String.format("%02d:%02d", hour, minute);
            } else {
                // An end at or before the start is moved to the next day. For example, "20:00" to
                // "06:30": 390 is not above 1200, so 1440 is added, and 1830 - 1200 = 630 minutes
                // gives "10:30".
                endTotalSeconds += 1440;
                int dif = endTotalSeconds - startTotalSeconds;
                int hour = dif / 60;
                int minute = dif % 60;
                return String.format("%02d:%02d", hour, minute);
            }
        } else if (startTimeArray.length == 3 && endTimeArray.length == 3) {
            int startTotalSeconds = Integer.parseInt(startTimeArray[0]) * 60 * 60 + Integer.parseInt(startTimeArray[1]) * 60 + Integer.parseInt(startTimeArray[2]);
            int endTotalSeconds = Integer.parseInt(endTimeArray[0]) * 60 * 60 + Integer.parseInt(endTimeArray[1]) * 60 + Integer.parseInt(endTimeArray[2]);
            if (startTotalSeconds < endTotalSeconds) {
                int dif = endTotalSeconds - startTotalSeconds;
                int hour = dif / 60 / 60;
                int minute = (dif / 60) - (hour * 60);
                int second = dif - hour * 60 * 60 - minute * 60;
                return String.format("%02d:%02d:%02d", hour, minute, second);
            } else {
                endTotalSeconds += 86400;
                int dif = endTotalSeconds - startTotalSeconds;
                int hour = dif / 60 / 60;
                int minute = (dif / 60) - (hour * 60);
                int second = dif - hour * 60 * 60 - minute * 60;
                return String.format("%02d:%02d:%02d", hour, minute, second);
            }
        } else {
            throw new IllegalArgumentException("startTime:"+startTime+", endTime:"+endTime);
        }
    }

    @Override
    public void loadPlan(int channel, Device device) {
        DeviceGuardSettings deviceGuardSettings = new DeviceGuardSettings();
        // A null device is logged, and the call returns without any view callback.
        if (device == null) {
            Log.e("SafeGuardPreImpl", "obtainSafeGuardDetail device is null");
            return;
        }

        // The device id is set before the request, so the settings carry it when
        // PlanResponseHandler hands them to the cache.
        deviceGuardSettings.setDeviceId(device.getDeviceId());
        GetSafeGuardPlanRequest request = new GetSafeGuardPlanRequest(channel);
        Velravik.get().getDeviceSdk().command().getSafeGuardPlan(device.getCmdDeviceInfo(), request) // 调用设备sdk
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程
                .subscribe(new PlanResponseHandler(this, deviceGuardSettings, device), new PlanLoadErrorHandler(this)); // 这里注册事件处理逻辑
    }

    /**
     * Maps flag index i to Weekday.getWeekday(i + 1), so flags {true, false, true} give
     * getWeekday(1) and getWeekday(3). An array of any length is read in full.
     */
    List<Weekday> toWeekdayList(boolean[] daysExists) {
        List<Weekday> weekdays = new ArrayList<>();
        for (int i = 0; i < daysExists.length; i++) {
            if (daysExists[i]) {
                weekdays.add(Weekday.getWeekday(i + 1));
            }
        }
        return weekdays;
    }

    /**
     * Inverse of toWeekdayList. It always returns seven flags, with slot i - 1 set when
     * getWeekday(i), for i from 1 to 7, is in the list; list entries outside those seven are
     * ignored.
     */
    private boolean[] toWeekArray(List<Weekday> weekdays) {
        boolean[] week = new boolean[7];
        for (int i = 1; i < 8; i++) {
            Weekday weekday = Weekday.getWeekday(i);
            week[i - 1] = weekdays.contains(weekday);
        }
        return week;
    }

    /**
     * Returns true as soon as one element equals 1. An empty array, or one without a 1, gives
     * false.
     */
    private boolean hasEnabledDay(int[] days) {
        for (int i = 0; i < days.length; i++) {
            if (days[i] == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void savePlan(int channel, Device device, DeviceGuardSettings deviceGuards, int businessCode1, int businessCode2) {
        // Detection levels are sent as their int values, along with the two business codes as
        // given.
        GetSafeGuardPlanResponse.SafeGuardItem item = new GetSafeGuardPlanResponse.SafeGuardItem(deviceGuards.getMotionLevel().getIntVal(), deviceGuards.getSoundLevel().getIntVal(), businessCode1, businessCode2);
        GetSafeGuardPlanResponse.SafeGuardPlan[] plans = new GetSafeGuardPlanResponse.SafeGuardPlan[deviceGuards.getGuardPlen().size()];
        for (int i = 0; i < deviceGuards.getGuardPlen().size(); i++) {
            GetSafeGuardPlanResponse.SafeGuardPlan plan = new GetSafeGuardPlanResponse.SafeGuardPlan();
            plan.setPlanNo(deviceGuards.getGuardPlen().get(i).getPlan_num());
            plan.setStartTime(deviceGuards.getGuardPlen().get(i).getStart_time());
            // Keep time is derived from start and end; for example, "08:00" to "18:30" gives
            // "10:30". Start and end must share a form, or this throws before any request is sent.
            plan.setKeepTime(durationBetween(deviceGuards.getGuardPlen().get(i).getStart_time(), deviceGuards.getGuardPlen().get(i).getEnd_time()));
            // Every plan is sent with a day count of 7 and seven day flags, whatever week_count
            // the GuardPlan holds.
            plan.setDays(7);
            plan.setPlanExistOfDays(toWeekArray(deviceGuards.getGuardPlen().get(i).getWeek()));
            plan.setOpenStatus(deviceGuards.getGuardPlen().get(i).isStatus_open());
            plans[i] = plan;
        }

        // The main switch is sent as on only when the settings hold GuardStatus.OPEN.
        SetSafeGuardPlanRequest request = new SetSafeGuardPlanRequest(deviceGuards.getSafeGuardStatus() == GuardStatus.OPEN ? true : false, channel, item, plans);
        Velravik.get().getDeviceSdk().command().setSafeGuardPlan(device.getCmdDeviceInfo(), request) // 调用设备sdk
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程
                .subscribe(new SetStatusSuccessHandler(this, deviceGuards), new SetPlanErrorToastHandler(this)); // 这里注册事件处理逻辑
    }

}
