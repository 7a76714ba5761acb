/*
 * Binds GetFloodLightRequest and GetFloodLightResponse to BaseCmd, even though the class name adds
 * Status and the type names do not; all work happens in the native call.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetFloodLightRequest;
import com.velravik.sdk.device.service.response.GetFloodLightResponse;

/**
 * The type arguments name the Status-less request and response classes, not ones named after this
 * class.
 */
public class GetFloodLightStatus extends BaseCmd<GetFloodLightRequest, GetFloodLightResponse> {
    /**
     * Empty; only the implicit BaseCmd constructor runs.
     */
    public GetFloodLightStatus() {

    }

    /**
     * Implemented in native code; sends GetFloodLightRequest to the device and fills GetFloodLightResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetFloodLightRequest request,
                           GetFloodLightResponse response);
}
