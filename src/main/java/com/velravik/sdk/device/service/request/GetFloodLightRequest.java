/*
 * Flood light query with no fields; toString always yields the fixed GetFloodLightRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetFloodLightRequest extends BaseCmdRequest {

    public GetFloodLightRequest() {
    }

    @Override
    public String toString() {
        return "GetFloodLightRequest{}";
    }
}
