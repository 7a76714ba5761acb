/*
 * A native command that reads a FlightStatusRequest for a device and fills a dedicated
 * FlightStatusResponse supplied by the caller.
 */
package com.velravik.sdk.device.service.cmd.flight;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.FlightStatusRequest;
import com.velravik.sdk.device.service.response.FlightStatusResponse;

/**
 * The int returned by call comes from native code with no Java wrapping.
 */
public class FlightStatus extends BaseCmd<FlightStatusRequest, FlightStatusResponse> {
    /**
     * Empty.
     */
    public FlightStatus() {

    }

    /**
     * Implemented in native code; sends FlightStatusRequest to the device and fills FlightStatusResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           FlightStatusRequest request,
                           FlightStatusResponse response);
}
