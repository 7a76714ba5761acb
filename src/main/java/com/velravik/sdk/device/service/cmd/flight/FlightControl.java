/*
 * Sends a FlightControlRequest for one device through native code, writing results into a
 * BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd.flight;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.FlightControlRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * If the native code is not linked, the first call throws UnsatisfiedLinkError rather than failing
 * at construction.
 */
public class FlightControl extends BaseCmd<FlightControlRequest, BaseCmdResponse> {
    /**
     * Holds no Java state.
     */
    public FlightControl() {

    }

    /**
     * Implemented in native code; sends FlightControlRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           FlightControlRequest request,
                           BaseCmdResponse response);
}
