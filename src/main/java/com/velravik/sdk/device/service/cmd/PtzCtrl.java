package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.PtzCtrlRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class PtzCtrl extends BaseCmd<PtzCtrlRequest, BaseCmdResponse> {
    public PtzCtrl() {

    }

    /**
     * Implemented in native code; sends PtzCtrlRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           PtzCtrlRequest request,
                           BaseCmdResponse response);
}
