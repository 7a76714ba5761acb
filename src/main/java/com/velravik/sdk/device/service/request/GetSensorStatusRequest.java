/*
 * Sensor status query with no fields; toString always yields the fixed GetSensorStatusRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetSensorStatusRequest extends BaseCmdRequest {

    public GetSensorStatusRequest() {
    }

    @Override
    public String toString() {
        return "GetSensorStatusRequest{}";
    }
}
