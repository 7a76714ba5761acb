/*
 * Builds a DelSafeGuardPlan request that names a device and a plan number; the app id goes to the
 * base constructor and both values go into the body.
 */
package com.velravik.sdk.platform.request.v5.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class DelSafeGuardPlanRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public int plan_no;
    }

    public DelSafeGuardPlanRequest(int app_id, String device_id, int plan_no) {
        super("DelSafeGuardPlan", app_id);
        body.device_id = device_id;
        body.plan_no = plan_no;
    }
}
