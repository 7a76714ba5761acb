package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetBcRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetBc extends BaseCmd<SetBcRequest, BaseCmdResponse> {
    public SetBc() {

    }

    /**
     * Implemented in native code; sends SetBcRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetBcRequest request,
                           BaseCmdResponse response);
}
