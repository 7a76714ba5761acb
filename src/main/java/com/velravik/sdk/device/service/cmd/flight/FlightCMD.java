/*
 * Declares a command whose call is native, taking a CmdDeviceInfo, a FlightCMDRequest and a shared
 * BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd.flight;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.FlightCMDRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The type arguments fix the parameter types of call at compile time.
 */
public class FlightCMD extends BaseCmd<FlightCMDRequest, BaseCmdResponse> {
    /**
     * Empty; no fields.
     */
    public FlightCMD() {

    }

    /**
     * Implemented in native code; sends FlightCMDRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           FlightCMDRequest request,
                           BaseCmdResponse response);
}
