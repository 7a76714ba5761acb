/*
 * Pairs GetNetInfoRequest with GetNetInfoResponse under BaseCmd, and runs the exchange in native
 * code without any Java-side state.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetNetInfoRequest;
import com.velravik.sdk.device.service.response.GetNetInfoResponse;

/**
 * The type arguments limit call to this request and response pair.
 */
public class GetNetInfo extends BaseCmd<GetNetInfoRequest, GetNetInfoResponse> {
    /**
     * Empty; only the BaseCmd constructor runs.
     */
    public GetNetInfo() {

    }

    /**
     * Implemented in native code; sends GetNetInfoRequest to the device and fills GetNetInfoResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetNetInfoRequest request,
                           GetNetInfoResponse response);
}
