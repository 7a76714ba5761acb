package com.velravik.sdk.device.service.cmd.smarthome;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.DelPairRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class DelPair extends BaseCmd<DelPairRequest, BaseCmdResponse> {
    public DelPair() {

    }

    /**
     * Implemented in native code; sends DelPairRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           DelPairRequest request,
                           BaseCmdResponse response);
}
