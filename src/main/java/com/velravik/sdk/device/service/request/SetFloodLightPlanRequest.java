/*
 * Wraps a FloodLightPlan with the channel it targets. The plan is held by reference, and toString
 * delegates to the plan's own toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.bean.FloodLightPlan;
import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetFloodLightPlanRequest extends BaseCmdRequest {

    /**
     * Public, unlike the other fields, so it can also be written without setCh_no.
     */
    public int ch_no;
    FloodLightPlan plan;

    public int getCh_no() {
        return ch_no;
    }

    public FloodLightPlan getPlan() {
        return plan;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * Stores the reference as passed; null is accepted and prints as null in toString.
     */
    public void setPlan(FloodLightPlan plan) {
        this.plan = plan;
    }

    @Override
    public String toString() {
        return "SetFloodLightPlanRequest{" +
                "ch_no=" + ch_no +
                ", plan=" + plan +
                '}';
    }
}
