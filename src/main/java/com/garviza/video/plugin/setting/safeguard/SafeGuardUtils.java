/*
 * Answers guard-schedule questions for a device's DeviceGuardSettings. Four predicates recognise
 * presets by checking only the first plan: it must be plan_num 1 and switched on. For three of
 * them it must also cover all seven weekdays and have exact start and end strings in HH:mm or
 * HH:mm:ss form. isGuardActive reads the settings from GuardPlanCache and, when the status is
 * OPEN, asks isInPlanNow whether any switched-on plan covers the current weekday and minute, using
 * isTimeInRange for the clock comparison.
 */
package com.garviza.video.plugin.setting.safeguard;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.setting.safeguard.cache.GuardPlanCache;
import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardPlan;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardStatus;
import com.velravik.sdk.device.constant.Weekday;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.settings.repeat.model.RepeatBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SafeGuardUtils {
    /**
     * Only the exact strings match, so a 00:00 to 23:59 plan or a six-day week is not taken as all
     * day.
     */
    public static boolean isAllDayPlan(DeviceGuardSettings safeGuardDetail){
        return safeGuardDetail != null && safeGuardDetail.getGuardPlen() != null
                && safeGuardDetail.getGuardPlen().size() >0 && safeGuardDetail.getGuardPlen().get(0).getPlan_num() == 1
                && safeGuardDetail.getGuardPlen().get(0).isStatus_open() && safeGuardDetail.getGuardPlen().get(0).getWeek().size() == 7
                && ((safeGuardDetail.getGuardPlen().get(0).getStart_time().equals("00:00") && safeGuardDetail.getGuardPlen().get(0).getEnd_time().equals("24:00"))
                || (safeGuardDetail.getGuardPlen().get(0).getStart_time().equals("00:00:00") && safeGuardDetail.getGuardPlen().get(0).getEnd_time().equals("24:00:00")));
    }

    /**
     * True when the first plan is number 1 and switched on, whatever its days and times.
     */
    public static boolean isPlanEnabled(DeviceGuardSettings safeGuardDetail){
        return safeGuardDetail != null && safeGuardDetail.getGuardPlen() != null
                && safeGuardDetail.getGuardPlen().size() >0 && safeGuardDetail.getGuardPlen().get(0).getPlan_num() == 1
                && safeGuardDetail.getGuardPlen().get(0).isStatus_open();
    }

    public static boolean isWorkHoursPlan(DeviceGuardSettings safeGuardDetail){
        return safeGuardDetail != null && safeGuardDetail.getGuardPlen() != null
                && safeGuardDetail.getGuardPlen().size() >0 && safeGuardDetail.getGuardPlen().get(0).getPlan_num() == 1
                && safeGuardDetail.getGuardPlen().get(0).isStatus_open() && safeGuardDetail.getGuardPlen().get(0).getWeek().size() == 7
                && ((safeGuardDetail.getGuardPlen().get(0).getStart_time().equals("08:00") && safeGuardDetail.getGuardPlen().get(0).getEnd_time().equals("18:30"))
                || (safeGuardDetail.getGuardPlen().get(0).getStart_time().equals("08:00:00") && safeGuardDetail.getGuardPlen().get(0).getEnd_time().equals("18:30:00")));
    }

    /**
     * The end comes before the start here, and isTimeInRange reads such a plan as crossing
     * midnight.
     */
    public static boolean isNightPlan(DeviceGuardSettings safeGuardDetail){
        return safeGuardDetail != null && safeGuardDetail.getGuardPlen() != null
                && safeGuardDetail.getGuardPlen().size() >0 && safeGuardDetail.getGuardPlen().get(0).getPlan_num() == 1
                && safeGuardDetail.getGuardPlen().get(0).isStatus_open() && safeGuardDetail.getGuardPlen().get(0).getWeek().size() == 7
                && ((safeGuardDetail.getGuardPlen().get(0).getStart_time().equals("20:00") && safeGuardDetail.getGuardPlen().get(0).getEnd_time().equals("06:30"))
                || (safeGuardDetail.getGuardPlen().get(0).getStart_time().equals("20:00:00") && safeGuardDetail.getGuardPlen().get(0).getEnd_time().equals("06:30:00")));
    }

    private static String formatWeekdays(List<Weekday> weekList){
        return RepeatBean.getWeekString(BaseApplication.context, weekList);
    }

    /**
     * False when the device has no cached settings or its status is not OPEN, whatever the plans
     * say.
     */
    public static boolean isGuardActive(String deviceId){
        DeviceGuardSettings settings = GuardPlanCache.getInstance().getPlan(deviceId);
        if (settings != null && settings.getSafeGuardStatus() == GuardStatus.OPEN){
            return isInPlanNow(settings.getGuardPlen());
        }

        return false;
    }

    public static boolean isInPlanNow(List<GuardPlan> guardPlanList){

        boolean ret = false;

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("EEEE");
        String weekDay = format.format(date);
        Log.e("time", "weekday=" + weekDay);

        // Seconds are formatted, but isTimeInRange only reads hours and minutes.
        SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm:ss");
        String currentTime = formatTime.format(date);
        Log.e("time", "currentTime=" + currentTime);

        // Returns true at the first switched-on plan that covers today and the current minute, and
        // false when none does or the list is empty.
        for (int i=0; i<guardPlanList.size(); i++){
            GuardPlan guardPlan = guardPlanList.get(i);
            if (guardPlan.isStatus_open()){
                // The weekday name comes from the default locale and the day text from
                // formatWeekdays, so both must be in the same language for contains to match; a
                // seven-day plan passes without that check.
                if (formatWeekdays(guardPlan.getWeek()).contains(weekDay) || guardPlan.getWeek().size() == 7){
                    if (isTimeInRange(guardPlan.getStart_time(), guardPlan.getEnd_time(), currentTime)){
                        ret = true;
                        break;
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Compares minutes since midnight, with both bounds inclusive. A time with fewer than two
     * colon-separated parts counts as 00:00, and a non-numeric hour or minute counts as 0.
     */
    private static boolean isTimeInRange(String startTime, String endTime, String curTime) {

        boolean ret = true;
        int startHour = 0;
        int startMinute = 0;
        String[] startTimes = startTime.split(":");
        if (startTimes != null && startTimes.length > 1){
            startHour =  android.text.TextUtils.isDigitsOnly(startTimes[0])?  Integer.parseInt(startTimes[0]) : 0;
            startMinute =  android.text.TextUtils.isDigitsOnly(startTimes[1])?  Integer.parseInt(startTimes[1]) : 0;
        }

        int endHour = 0;
        int endMinute = 0;
        String[] endTimes = endTime.split(":");
        if (endTimes != null && endTimes.length > 1){
            endHour =  android.text.TextUtils.isDigitsOnly(endTimes[0])?  Integer.parseInt(endTimes[0]) : 0;
            endMinute =  android.text.TextUtils.isDigitsOnly(endTimes[1])?  Integer.parseInt(endTimes[1]) : 0;
        }

        int curHour = 0;
        int curMinute = 0;
        String[] curTimes = curTime.split(":");
        if (curTimes != null && curTimes.length > 1){
            curHour =  android.text.TextUtils.isDigitsOnly(curTimes[0])?  Integer.parseInt(curTimes[0]) : 0;
            curMinute =  android.text.TextUtils.isDigitsOnly(curTimes[1])?  Integer.parseInt(curTimes[1]) : 0;
        }

        // Example 20:00 to 06:30: start 1200 exceeds end 390, so 23:15 (1395 >= 1200) and 05:00
        // (300 <= 390) are inside, while 07:00 (420) is not.
        if (startHour * 60 + startMinute > endHour * 60 + endMinute){
            // the plan crosses midnight, e.g. 20:00 - 06:30
            ret = curHour * 60 + curMinute >= startHour * 60 + startMinute
                    || curHour * 60 + curMinute <= endHour * 60 + endMinute;
        } else if (startHour * 60 + startMinute > curHour * 60 + curMinute
                || curHour * 60 + curMinute > endHour * 60 + endMinute){
            // Outside a non-wrapping range. For 00:00 to 24:00 the range is 0 to 1440, so every
            // current minute up to 1439 stays true; equal start and end match only that one
            // minute.
            ret = false;
        }

        return ret;
    }
}
