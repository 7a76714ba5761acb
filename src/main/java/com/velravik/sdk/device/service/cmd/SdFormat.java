package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SdFormatRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SdFormat extends BaseCmd<SdFormatRequest, BaseCmdResponse> {
    public SdFormat() {

    }

    /**
     * Implemented in native code; sends SdFormatRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SdFormatRequest request,
                           BaseCmdResponse response);
}
