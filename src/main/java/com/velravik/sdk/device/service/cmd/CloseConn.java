package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.BaseCmdRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class CloseConn extends BaseCmd<BaseCmdRequest, BaseCmdResponse> {
    public CloseConn() {

    }

    /**
     * Implemented in native code; sends BaseCmdRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           BaseCmdRequest request,
                           BaseCmdResponse response);
}
