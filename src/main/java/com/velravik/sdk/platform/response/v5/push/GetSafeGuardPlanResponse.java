/*
 * Answers GetSafeGuardPlanRequest through getRelateRequestClass; Body pairs an int main_switch
 * with a plain SafeGuardPlan array rather than a List.
 */
package com.velravik.sdk.platform.response.v5.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.entity.v5.SafeGuardPlan;
import com.velravik.sdk.platform.request.v5.push.GetSafeGuardPlanRequest;

/**
 * The safeguard (arming) plans of a device and its main switch.
 */
public class GetSafeGuardPlanResponse extends BaseResponse {
    public Body body;

    public class Body {
        public int main_switch;
        /**
         * The array's length is fixed once it is set, and the field stays null until assigned.
         */
        public SafeGuardPlan[] plans;
    }

    @Override
    public Class<GetSafeGuardPlanRequest> getRelateRequestClass() {
        return GetSafeGuardPlanRequest.class;
    }
}
