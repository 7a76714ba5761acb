/*
 * Declares one command whose work runs entirely in native code, reading a SetLedStatusRequest and
 * writing into a caller-supplied SetLedStatusResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetLedStatusRequest;
import com.velravik.sdk.device.service.response.SetLedStatusResponse;

/**
 * Its type arguments fix the parameters of call, so a request or response of the wrong type fails
 * to compile.
 */
public class SetLedStatus extends BaseCmd<SetLedStatusRequest, SetLedStatusResponse> {
    /**
     * Holds no state.
     */
    public SetLedStatus() {

    }

    /**
     * Implemented in native code; sends SetLedStatusRequest to the device and fills SetLedStatusResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetLedStatusRequest request,
                           SetLedStatusResponse response);
}
