/*
 * Flood light plan query with no fields; toString always yields a fixed string.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetFloodLightPlanRequest extends BaseCmdRequest {

    public GetFloodLightPlanRequest() {
    }

    @Override
    public String toString() {
        return "GetFloodLightPlanRequest{}";
    }
}
