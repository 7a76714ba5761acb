package com.velravik.sdk.device.service.cmd.psp;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.CallPSPRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class CallPSP extends BaseCmd<CallPSPRequest, BaseCmdResponse> {
    public CallPSP() {

    }

    /**
     * Implemented in native code; sends CallPSPRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           CallPSPRequest request,
                           BaseCmdResponse response);
}
