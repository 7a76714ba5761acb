package com.velravik.sdk.device.service.cmd.ring;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetModetRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetModet extends BaseCmd<SetModetRequest, BaseCmdResponse> {
    public SetModet() {

    }

    /**
     * Implemented in native code; sends SetModetRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetModetRequest request,
                           BaseCmdResponse response);
}
