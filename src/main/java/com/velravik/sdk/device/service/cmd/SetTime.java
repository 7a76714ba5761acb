package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetTimeRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetTime extends BaseCmd<SetTimeRequest, BaseCmdResponse> {
    public SetTime() {

    }

    /**
     * Implemented in native code; sends SetTimeRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetTimeRequest request,
                           BaseCmdResponse response);
}
