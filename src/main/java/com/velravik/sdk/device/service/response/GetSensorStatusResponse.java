/*
 * Answer type with nothing beyond the BaseCmdResponse fields; toString returns a constant string.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetSensorStatusResponse extends BaseCmdResponse {

    public GetSensorStatusResponse() {
    }

    @Override
    public String toString() {
        return "GetSensorStatusResponse{}";
    }
}
