package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetTimeRequest;
import com.velravik.sdk.device.service.response.GetTimeResponse;

public class GetTime extends BaseCmd<GetTimeRequest, GetTimeResponse> {
    public GetTime() {

    }

    /**
     * Implemented in native code; sends GetTimeRequest to the device and fills GetTimeResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetTimeRequest request,
                           GetTimeResponse response);
}
