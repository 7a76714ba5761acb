/*
 * Pairs a plan count with the plan array from a get-plan reply; GetCruisePlanAction fills both
 * fields from the response and hands the list to the view.
 */
package com.garviza.video.plugin.c314.setting.cruise.model;

import com.velravik.sdk.device.bean.CruisePlan;

public class CruisePlanList {
    /**
     * Set independently of plans, so nothing here keeps it equal to plans.length.
     */
    private int planCount;
    private CruisePlan[] plans;

    public CruisePlanList() {
    }

    public void setPlanCount(int planCount) {
        this.planCount = planCount;
    }

    public int getPlanCount() {
        return this.planCount;
    }

    public CruisePlanList(int planCount, CruisePlan[] plans) {
        this.planCount = planCount;
        this.plans = plans;
    }

    public CruisePlan[] getPlans() {
        return this.plans;
    }

    public void setPlans(CruisePlan[] plans) {
        this.plans = plans;
    }
}
