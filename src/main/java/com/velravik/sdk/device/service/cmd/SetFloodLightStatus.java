/*
 * Binds SetFloodLightRequest, a name without Status, to BaseCmdResponse under BaseCmd; all of the
 * exchange work runs in the native call.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetFloodLightRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The request type argument drops the Status part of the class name, matching GetFloodLightStatus.
 */
public class SetFloodLightStatus extends BaseCmd<SetFloodLightRequest, BaseCmdResponse> {
    /**
     * Empty; only the implicit super call runs.
     */
    public SetFloodLightStatus() {

    }

    /**
     * Implemented in native code; sends SetFloodLightRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetFloodLightRequest request,
                           BaseCmdResponse response);
}
