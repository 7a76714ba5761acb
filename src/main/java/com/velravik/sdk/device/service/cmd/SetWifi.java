package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetWifiRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetWifi extends BaseCmd<SetWifiRequest, BaseCmdResponse> {
    public SetWifi() {

    }

    /**
     * Implemented in native code; sends SetWifiRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetWifiRequest request,
                           BaseCmdResponse response);
}
