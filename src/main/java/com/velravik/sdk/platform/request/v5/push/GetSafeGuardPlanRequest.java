/*
 * Builds a GetSafeGuardPlan request for one device, passing the app id to the base constructor and
 * putting the device id into the body.
 */
package com.velravik.sdk.platform.request.v5.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetSafeGuardPlanRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
    }

    public GetSafeGuardPlanRequest(int app_id, String device_id) {
        super("GetSafeGuardPlan", app_id);
        body.device_id = device_id;
    }
}
