package com.velravik.sdk.device.service.cmd.psp;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetPSPRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetPSP extends BaseCmd<SetPSPRequest, BaseCmdResponse> {
    public SetPSP() {

    }

    /**
     * Implemented in native code; sends SetPSPRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetPSPRequest request,
                           BaseCmdResponse response);
}
