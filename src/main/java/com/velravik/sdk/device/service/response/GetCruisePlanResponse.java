/*
 * Response carrying cr_plans_count and a CruisePlan array; the count is stored separately and
 * never compared with the array length.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.bean.CruisePlan;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetCruisePlanResponse extends BaseCmdResponse {
    int cr_plans_count;
    CruisePlan[] cr_plans;

    public GetCruisePlanResponse() {
    }

    public int getCr_plans_count() {
        return cr_plans_count;
    }

    /**
     * Returns the stored array, not a copy, so edits through it alter this response; it is null if
     * never filled.
     */
    public CruisePlan[] getCr_plans() {
        return cr_plans;
    }

    @Override
    public String toString() {
        return "GetCruisePlanResponse{" +
                "cr_plans_count=" + cr_plans_count +
                ", cr_plans=" + java.util.Arrays.toString(cr_plans) +
                '}';
    }
}
