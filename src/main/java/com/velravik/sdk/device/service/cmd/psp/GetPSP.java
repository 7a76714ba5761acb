package com.velravik.sdk.device.service.cmd.psp;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetPSPRequest;
import com.velravik.sdk.device.service.response.GetPSPResponse;

public class GetPSP extends BaseCmd<GetPSPRequest, GetPSPResponse> {
    public GetPSP() {

    }

    /**
     * Implemented in native code; sends GetPSPRequest to the device and fills GetPSPResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetPSPRequest request,
                           GetPSPResponse response);
}
