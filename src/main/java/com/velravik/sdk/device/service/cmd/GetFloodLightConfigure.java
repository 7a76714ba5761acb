/*
 * Pairs GetFloodLightConfigureRequest with GetFloodLightConfigureResponse under BaseCmd. The Java
 * side has no logic of its own, and the int from call comes straight from native code.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetFloodLightConfigureRequest;
import com.velravik.sdk.device.service.response.GetFloodLightConfigureResponse;

/**
 * The type arguments fix the exact request and response types that the native call signature
 * accepts.
 */
public class GetFloodLightConfigure extends BaseCmd<GetFloodLightConfigureRequest, GetFloodLightConfigureResponse> {
    /**
     * Empty; nothing beyond the implicit BaseCmd constructor runs.
     */
    public GetFloodLightConfigure() {

    }

    /**
     * Implemented in native code; sends GetFloodLightConfigureRequest to the device and fills GetFloodLightConfigureResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetFloodLightConfigureRequest request,
                           GetFloodLightConfigureResponse response);
}
