/*
 * Field-less flight status request; toString always returns the fixed FlightStatusRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class FlightStatusRequest extends BaseCmdRequest {

    public FlightStatusRequest() {
    }

    @Override
    public String toString() {
        return "FlightStatusRequest{}";
    }
}
