/*
 * Builds the "SetSafeGuardPlan" request, which carries a device id and one SafeGuardPlan in its
 * body. The static getEndTime helper is independent of the request: it adds a duration to a clock
 * time and returns the end time, so callers can fill SafeGuardPlan.end_time from a start time and
 * a length.
 */
package com.velravik.sdk.platform.request.v5.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetSafeGuardPlanRequest extends V5BaseRequest {

    private Body body;

    public SetSafeGuardPlanRequest(final int mesId, String deviceId, SafeGuardPlan plan) {
        super("SetSafeGuardPlan", mesId);
        body = new Body();
        body.device_id = deviceId;
        body.plan = plan;
    }

    /**
     * Plain data holder serialized as the plan; field names are used as the body's keys, and the
     * constructor keeps the caller's instance as it is.
     */
    public static class SafeGuardPlan {
        public int plan_id;
        public String start_time;
        public String end_time;
        public String time_zone;
        public boolean item_switch;
        public int weekday_count;
        public int[] weekday; //星期几
    }

    // 根据开始时间和持续时间计算结束时间
    public static String getEndTime(String startTime, String keepTime) {
        // Both strings must use the same format, either "HH:mm" or "HH:mm:ss"; any other
        // combination goes to the exception branch.
        String[] startTimes = startTime.split(":");
        String[] keepTimes = keepTime.split(":");
        if (startTimes.length == 2 && keepTimes.length == 2) {
            // Converts both values to minutes, e.g. start "22:30" gives 1350 and duration "03:00"
            // gives 180, for 1530.
            int result = Integer.parseInt(startTimes[0]) * 60 + Integer.parseInt(startTimes[1]);
            result += Integer.parseInt(keepTimes[0]) * 60 + Integer.parseInt(keepTimes[1]);
            // The comparison uses <=, so a sum of exactly 1440 minutes is printed as "24:00"
            // rather than "00:00".
            if (result <= 60 * 24) {
                int hour = result / 60;
                int min = result % 60;
                return String.format("%02d:%02d", hour, min);
            } else {
                // Wraps past midnight by subtracting one day: 1530 - 1440 = 90, printed as
                // "01:30".
                result = result - 60 * 24;
                int hour = result / 60;
                int min = result % 60;
                return String.format("%02d:%02d", hour, min);
            }
        } else if (startTimes.length == 3 && keepTimes.length == 3) {
            // Same approach in seconds, e.g. "23:59:30" plus "00:01:00" is 86430 seconds, which
            // wraps to 30 and prints "00:00:30".
            int result = Integer.parseInt(startTimes[0]) * 3600
                    + Integer.parseInt(startTimes[1]) * 60
                    + Integer.parseInt(startTimes[2]);

            result += Integer.parseInt(keepTimes[0]) * 3600
                    + Integer.parseInt(keepTimes[1]) * 60
                    + Integer.parseInt(keepTimes[2]);

            if (result <= 3600 * 24) {
                int hour = result / 3600;
                // Minutes and seconds are derived by subtracting the whole hours and then the
                // whole minutes from the total.
                int min = (result - hour * 3600) / 60;
                int second = result - hour * 3600 - min * 60;
                return String.format("%02d:%02d:%02d", hour, min, second);
            } else {
                result = result - 60 * 60 * 24;
                int hour = result / 3600;
                int min = (result - hour * 3600) / 60;
                int second = result - hour * 3600 - min * 60;
                return String.format("%02d:%02d:%02d", hour, min, second);
            }
        } else {
            // Mismatched or wrong part counts, such as "08:00" with "01:00:00", land here;
            // non-numeric parts fail earlier in Integer.parseInt with NumberFormatException.
            throw new IllegalArgumentException("startTime:" + startTime + ", keepTime:" + keepTime);
        }
    }

    class Body {
        public String device_id;
        public SafeGuardPlan plan;
    }

}
