/*
 * Response with no fields of its own; toString ignores any BaseCmdResponse state and returns
 * constant text.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetFloodLightConfigureResponse extends BaseCmdResponse {

    public GetFloodLightConfigureResponse() {
    }

    @Override
    public String toString() {
        return "GetFloodLightConfigureResponse{}";
    }
}
