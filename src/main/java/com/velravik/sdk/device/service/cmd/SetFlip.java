package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetFlipRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetFlip extends BaseCmd<SetFlipRequest, BaseCmdResponse> {
    public SetFlip() {

    }

    /**
     * Implemented in native code; sends SetFlipRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetFlipRequest request,
                           BaseCmdResponse response);
}
