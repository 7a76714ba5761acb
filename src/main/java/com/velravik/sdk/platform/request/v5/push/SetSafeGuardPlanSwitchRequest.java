/*
 * Builds the "SetSafeGuardPlanSwitch" request, which turns one safeguard plan of a device on or
 * off by plan id.
 */
package com.velravik.sdk.platform.request.v5.push;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.google.gson.annotations.SerializedName;

public class SetSafeGuardPlanSwitchRequest extends V5BaseRequest {

    private Body body;

    public SetSafeGuardPlanSwitchRequest(final int mesId, String deviceId, int planId, boolean planSwitch) {
        super("SetSafeGuardPlanSwitch", mesId);
        body = new Body();
        body.device_id = deviceId;
        body.plan_id = planId;
        body.planSwitch = planSwitch;
    }

    public class Body {
        public String device_id;
        public int plan_id;
        /**
         * The JSON key must be "switch", which is a Java keyword, so Gson maps the planSwitch
         * field to that name.
         */
        @SerializedName("switch")
        public boolean planSwitch;
    }
}
