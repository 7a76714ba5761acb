/*
 * Response without fields; toString returns a fixed string naming the class.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetFloodLightResponse extends BaseCmdResponse {

    public GetFloodLightResponse() {
    }

    @Override
    public String toString() {
        return "GetFloodLightResponse{}";
    }
}
