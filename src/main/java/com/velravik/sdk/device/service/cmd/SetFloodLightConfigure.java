/*
 * Binds SetFloodLightConfigureRequest to the generic BaseCmdResponse under BaseCmd. Calling call
 * before its native library is linked throws UnsatisfiedLinkError.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetFloodLightConfigureRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * BaseCmdResponse as the response type means there is no dedicated output class for this command.
 */
public class SetFloodLightConfigure extends BaseCmd<SetFloodLightConfigureRequest, BaseCmdResponse> {
    /**
     * Empty; only the implicit super call runs.
     */
    public SetFloodLightConfigure() {

    }

    /**
     * Implemented in native code; sends SetFloodLightConfigureRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetFloodLightConfigureRequest request,
                           BaseCmdResponse response);
}
