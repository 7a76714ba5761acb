/*
 * Ties GetSdcStatusRequest to GetSdcStatusResponse through BaseCmd, and leaves all work to native
 * code, with no Java-side state.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetSdcStatusRequest;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;

/**
 * The type arguments limit call to this one request and response pair.
 */
public class GetSdcStatus extends BaseCmd<GetSdcStatusRequest, GetSdcStatusResponse> {
    /**
     * Empty; only the BaseCmd constructor runs.
     */
    public GetSdcStatus() {

    }

    /**
     * Implemented in native code; sends GetSdcStatusRequest to the device and fills GetSdcStatusResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetSdcStatusRequest request,
                           GetSdcStatusResponse response);
}
