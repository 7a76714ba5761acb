package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetBcRequest;
import com.velravik.sdk.device.service.response.GetBcResponse;

public class GetBc extends BaseCmd<GetBcRequest, GetBcResponse> {
    public GetBc() {

    }

    /**
     * Implemented in native code; sends GetBcRequest to the device and fills GetBcResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetBcRequest request,
                           GetBcResponse response);
}
