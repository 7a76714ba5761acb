package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetFlipRequest;
import com.velravik.sdk.device.service.response.GetFlipResponse;

public class GetFlip extends BaseCmd<GetFlipRequest, GetFlipResponse> {
    public GetFlip() {

    }

    /**
     * Implemented in native code; sends GetFlipRequest to the device and fills GetFlipResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetFlipRequest request,
                           GetFlipResponse response);
}
