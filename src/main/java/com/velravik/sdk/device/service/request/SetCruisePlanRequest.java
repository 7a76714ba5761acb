/*
 * Builds a cruise plan command by copying each field of a CruisePlan into its own fields,
 * alongside a channel number. It exposes setters only, and toString is its one shown reader.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.bean.CruisePlan;
import com.velravik.sdk.device.service.BaseCmdRequest;

import java.util.Arrays;

public class SetCruisePlanRequest extends BaseCmdRequest {

    int ch_no;
    int plan_no;
    int week_count;
    int[] week;
    String start_time;
    String end_time;
    boolean has_cruise_interval;
    int cruise_interval;

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * Overwrites all seven plan fields in one call, so a second call replaces the previous plan
     * entirely. A null plan throws NullPointerException before any field changes. The week array
     * is stored as returned by getWeek and is not copied here.
     */
    public void setCruisePlan(CruisePlan plan){
        this.plan_no = plan.getPlan_no();
        this.week_count = plan.getWeek_count();
        this.week = plan.getWeek();
        this.start_time = plan.getStart_time();
        this.end_time = plan.getEnd_time();
        this.has_cruise_interval = plan.isHas_cruise_interval();
        this.cruise_interval = plan.getCruise_interval();
    }

    @Override
    public String toString() {
        // Arrays.toString renders the week values and prints null when no plan has been set.
        return "SetCruisePlanRequest{" +
                "ch_no=" + ch_no +
                ", plan_no=" + plan_no +
                ", week_count=" + week_count +
                ", week=" + Arrays.toString(week) +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", has_cruise_interval=" + has_cruise_interval +
                ", cruise_interval=" + cruise_interval +
                '}';
    }
}
