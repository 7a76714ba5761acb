/*
 * Adds nothing to BaseCmdResponse except a constant toString that prints no inherited fields.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetFloodLightPlanResponse extends BaseCmdResponse {

    public GetFloodLightPlanResponse() {
    }

    @Override
    public String toString() {
        return "GetFloodLightPlanResponse{}";
    }
}
