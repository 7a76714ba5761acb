/*
 * Binds SetCruisePlanRequest to BaseCmdResponse through BaseCmd, and leaves all of the exchange
 * work to the native call.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetCruisePlanRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * Using the base response type means call accepts any BaseCmdResponse instance.
 */
public class SetCruisePlan extends BaseCmd<SetCruisePlanRequest, BaseCmdResponse> {
    /**
     * Empty; only the implicit super call runs.
     */
    public SetCruisePlan() {

    }

    /**
     * Implemented in native code; sends SetCruisePlanRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetCruisePlanRequest request,
                           BaseCmdResponse response);
}
