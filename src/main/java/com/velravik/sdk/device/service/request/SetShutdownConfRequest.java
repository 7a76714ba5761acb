/*
 * Describes a scheduled shutdown configuration for one channel. It holds an operation type,
 * optional offset and total values each paired with a has_ flag, and an array of DayPlan entries.
 * Each DayPlan holds a status, a day and an array of TimePlan entries, and each TimePlan holds a
 * type, a mode and int start and end times. Objects are built either empty through the no-argument
 * constructor and then filled with setters, or in one call through the seven-argument constructor;
 * arrays are held by reference in both cases.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

import java.util.Arrays;

/**
 * 设置关机定时定量
 */

public class SetShutdownConfRequest extends BaseCmdRequest {

    private static final int DAY_PLAN_COUNT = 7;
    private static final int TIME_PLAN_COUNT = 2;

    int ch_no;
    int offset;
    int opt_type;
    int total;
    boolean has_offset;
    boolean has_total;
    /**
     * May be null; toString then prints null through Arrays.toString.
     */
    DayPlan[] day_plans;

    /**
     * Leaves every int at 0, both flags false and day_plans null until setters run.
     */
    public SetShutdownConfRequest() {
    }

    public int getCh_no() {
        return ch_no;
    }

    public DayPlan[] getDay_plans() {
        return day_plans;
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

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * Stores the caller's array itself, so later changes to its elements show up in this request.
     */
    public void setDay_plans(DayPlan[] day_plans) {
        this.day_plans = day_plans;
    }

    public void setHas_offset(boolean has_offset) {
        this.has_offset = has_offset;
    }

    public void setHas_total(boolean has_total) {
        this.has_total = has_total;
    }

    /**
     * Does not set has_offset; setTotal likewise leaves has_total unchanged.
     */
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
        return "SetShutdownConfRequest{" +
                "ch_no=" + ch_no +
                ", offset=" + offset +
                ", opt_type=" + opt_type +
                ", total=" + total +
                ", has_offset=" + has_offset +
                ", has_total=" + has_total +
                ", day_plans=" + Arrays.toString(day_plans) +
                '}';
    }

    /**
     * Takes the fields in declaration order except the flags, which come after total. has_offset
     * and has_total are taken as given and not derived from offset or total.
     */
    public SetShutdownConfRequest(int ch_no, int offset, int opt_type, int total, boolean has_offset, boolean has_total, DayPlan[] day_plans) {
        this.ch_no = ch_no;
        this.offset = offset;
        this.opt_type = opt_type;
        this.total = total;
        this.has_offset = has_offset;
        this.has_total = has_total;
        this.day_plans = day_plans;
    }

    /**
     * One time window inside a DayPlan. start_time and end_time are ints with no ordering check,
     * so an end before the start is stored as is.
     */
    public static class TimePlan {
        int type;
        int mode;
        int start_time;
        int end_time;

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

    /**
     * One entry of day_plans: a day value, a status and its array of time windows.
     */
    public static class DayPlan {
        int status;
        int day;
        TimePlan[] time_plans;

        public int getDay() {
            return day;
        }

        public int getStatus() {
            return status;
        }

        public TimePlan[] getTime_plans() {
            return time_plans;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Held by reference; a null array prints as null in toString.
         */
        public void setTime_plans(TimePlan[] time_plans) {
            this.time_plans = time_plans;
        }

        @Override
        public String toString() {
            // The nested Arrays.toString call invokes each TimePlan's toString, giving the full
            // schedule on one line.
            return "DayPlan{" +
                    "status=" + status +
                    ", day=" + day +
                    ", time_plans=" + Arrays.toString(time_plans) +
                    '}';
        }
    }
}
