/*
 * Holds a parsed shutdown-schedule reply as plain data. At the top level it has offset, type and
 * total values with their presence flags, plus an array of per-day plans, and each day holds an
 * array of time plans. The classes only store and print values. The contents are decided by
 * whatever fills them: the setters, the full constructor, or reflection through
 * CmdRunner.newResponseFor when the request class is named GetShutdownConfRequest. Nothing here
 * checks ranges or ties the counts to the array lengths.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

import java.util.Arrays;

public class GetShutdownConfResponse extends BaseCmdResponse {

    /**
     * The flags are stored independently of the values: setting offset does not set has_offset,
     * and the same holds for total.
     */
    int offset, opt_type, total;
    boolean has_offset, has_total;
    DayPlan[] day_plans;
    /**
     * dayplans_count is kept apart from day_plans.length and no code here compares them; toString
     * prints both, so a mismatch shows up in logs.
     */
    int dayplans_count;

    private static final int DAY_PLAN_COUNT = 7;
    private static final int TIME_PLAN_COUNT = 2;


    /**
     * Class.newInstance needs this empty constructor when CmdRunner.newResponseFor builds this
     * response by reflection.
     */
    public GetShutdownConfResponse() {
    }

    public DayPlan[] getDay_plans() {
        return day_plans;
    }

    public int getDayplans_count() {
        return dayplans_count;
    }

    public int getOffset() {
        return offset;
    }

    public int getOpt_type() {
        return opt_type;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHas_offset() {
        return has_offset;
    }

    public boolean isHas_total() {
        return has_total;
    }

    public void setDay_plans(DayPlan[] day_plans) {
        this.day_plans = day_plans;
    }

    public void setDayplans_count(int dayplans_count) {
        this.dayplans_count = dayplans_count;
    }

    public void setHas_offset(boolean has_offset) {
        this.has_offset = has_offset;
    }

    public void setHas_total(boolean has_total) {
        this.has_total = has_total;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOpt_type(int opt_type) {
        this.opt_type = opt_type;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for an unset day_plans array instead of throwing, and
        // prints each element through DayPlan.toString; code is the field inherited from
        // BaseCmdResponse.
        return "GetShutdownConfResponse{" +
                "offset=" + offset +
                ", opt_type=" + opt_type +
                ", total=" + total +
                ", has_offset=" + has_offset +
                ", has_total=" + has_total +
                ", day_plans=" + Arrays.toString(day_plans) +
                ", dayplans_count=" + dayplans_count +
                ", code=" + code +
                '}';
    }

    /**
     * The arrays are stored by reference, so later changes to the caller's day_plans array show
     * through this response.
     */
    public GetShutdownConfResponse(int code, int offset, int opt_type, int total,
                                   boolean has_offset, boolean has_total,
                                   DayPlan[] day_plans, int dayplans_count) {

        this.code = code;
        this.offset = offset;
        this.opt_type = opt_type;
        this.total = total;
        this.has_offset = has_offset;
        this.has_total = has_total;
        this.day_plans = day_plans;
        this.dayplans_count = dayplans_count;
    }


    /**
     * One day of the schedule: a status, a day number and its time plans, with timeplans_count
     * kept separately from the array length.
     */
    public static class DayPlan {
        int status;
        int day;
        TimePlan[] time_plans;
        int timeplans_count;

        public int getDay() {
            return day;
        }

        public int getStatus() {
            return status;
        }

        public TimePlan[] getTime_plans() {
            return time_plans;
        }

        public int getTimeplans_count() {
            return timeplans_count;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime_plans(TimePlan[] time_plans) {
            this.time_plans = time_plans;
        }

        public void setTimeplans_count(int timeplans_count) {
            this.timeplans_count = timeplans_count;
        }

        @Override
        public String toString() {
            // timeplans_count is left out of this string, so logs show only the array contents.
            return "DayPlan{" +
                    "status=" + status +
                    ", day=" + day +
                    ", time_plans=" + Arrays.toString(time_plans) +
                    '}';
        }
    }

    /**
     * One time window inside a day: type, mode, start and end times as plain ints, stored exactly
     * as set with no range checks.
     */
    public static class TimePlan {
        int type, mode, start_time, end_time;

        public int getEnd_time() {
            return end_time;
        }

        public int getMode() {
            return mode;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getType() {
            return type;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "TimePlan{" +
                    "type=" + type +
                    ", mode=" + mode +
                    ", start_time=" + start_time +
                    ", end_time=" + end_time +
                    '}';
        }
    }
}
