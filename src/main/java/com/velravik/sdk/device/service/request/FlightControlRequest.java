/*
 * Field-less flight control request; toString always returns the fixed FlightControlRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class FlightControlRequest extends BaseCmdRequest {

    public FlightControlRequest() {
    }

    @Override
    public String toString() {
        return "FlightControlRequest{}";
    }
}
