package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetChanRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetChan extends BaseCmd<SetChanRequest, BaseCmdResponse> {
    public SetChan() {

    }

    /**
     * Implemented in native code; sends SetChanRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetChanRequest request,
                           BaseCmdResponse response);
}
