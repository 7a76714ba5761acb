/*
 * Request filled only through its constructor and read back through getters; no field is final, so
 * code in the same package can still reassign them. toString prints every field, listing the plans
 * with Arrays.toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;
import com.velravik.sdk.device.service.response.GetSafeGuardPlanResponse;

import java.util.Arrays;

/**
 * Writes the whole guard setting of a channel: the overall switch, the detection item and every
 * plan.
 */
public class SetSafeGuardPlanRequest extends BaseCmdRequest {
    boolean openStatus;
    int ch_no;
    GetSafeGuardPlanResponse.SafeGuardItem item;
    GetSafeGuardPlanResponse.SafeGuardPlan[] plans;

    public SetSafeGuardPlanRequest(boolean openStatus, int ch_no, GetSafeGuardPlanResponse.SafeGuardItem item,
                                   GetSafeGuardPlanResponse.SafeGuardPlan[] plans) {
        this.openStatus = openStatus;
        this.ch_no = ch_no;
        this.item = item;
        // Item and plans are kept by reference, and getPlans returns that same array, so edits
        // through the caller's array or a getter result change this request.
        this.plans = plans;
    }

    public boolean getOpenStatus() {
        return openStatus;
    }

    public int getCh_no() {
        return ch_no;
    }

    public GetSafeGuardPlanResponse.SafeGuardItem getItem() {
        return item;
    }

    public GetSafeGuardPlanResponse.SafeGuardPlan[] getPlans() {
        return plans;
    }

    @Override
    public String toString() {
        return "SetSafeGuardPlanRequest{" +
                "openStatus=" + openStatus +
                ", ch_no=" + ch_no +
                ", item=" + item +
                ", plans=" + Arrays.toString(plans) +
                '}';
    }
}
