/*
 * Field-less FlightCMD request; toString always returns the fixed FlightCMDRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class FlightCMDRequest extends BaseCmdRequest {

    public FlightCMDRequest() {
    }

    @Override
    public String toString() {
        return "FlightCMDRequest{}";
    }
}
