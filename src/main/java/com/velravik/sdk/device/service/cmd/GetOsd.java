package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetOsdRequest;
import com.velravik.sdk.device.service.response.GetOsdResponse;

public class GetOsd extends BaseCmd<GetOsdRequest, GetOsdResponse> {
    public GetOsd() {

    }

    /**
     * Implemented in native code; sends GetOsdRequest to the device and fills GetOsdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetOsdRequest request,
                           GetOsdResponse response);
}
