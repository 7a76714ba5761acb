/*
 * Pairs GetWifiApRequest with GetWifiApResponse through BaseCmd, and leaves each exchange to the
 * native call.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetWifiApRequest;
import com.velravik.sdk.device.service.response.GetWifiApResponse;

/**
 * The generic arguments restrict call to this request and response pair.
 */
public class GetWifiAp extends BaseCmd<GetWifiApRequest, GetWifiApResponse> {
    /**
     * Empty; only the BaseCmd constructor runs.
     */
    public GetWifiAp() {

    }

    /**
     * Implemented in native code; sends GetWifiApRequest to the device and fills GetWifiApResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetWifiApRequest request,
                           GetWifiApResponse response);
}
