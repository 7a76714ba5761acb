package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetOsdRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetOsd extends BaseCmd<SetOsdRequest, BaseCmdResponse> {
    public SetOsd() {

    }

    /**
     * Implemented in native code; sends SetOsdRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetOsdRequest request,
                           BaseCmdResponse response);
}
