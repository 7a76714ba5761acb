package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetColorRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetColor extends BaseCmd<SetColorRequest, BaseCmdResponse> {
    public SetColor() {

    }

    /**
     * Implemented in native code; sends SetColorRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetColorRequest request,
                           BaseCmdResponse response);
}
