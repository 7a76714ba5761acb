/*
 * Sensor listing request with no fields; toString always yields the fixed ListSensorRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class ListSensorRequest extends BaseCmdRequest {

    public ListSensorRequest() {
    }

    @Override
    public String toString() {
        return "ListSensorRequest{}";
    }
}
