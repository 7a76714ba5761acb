/*
 * Pairs GetScreenShotRequest with the generic BaseCmdResponse under BaseCmd, so there is no
 * command-specific response type; the work runs natively.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetScreenShotRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * BaseCmdResponse as the second type argument means call accepts any BaseCmdResponse instance.
 */
public class GetScreenShot extends BaseCmd<GetScreenShotRequest, BaseCmdResponse> {
    /**
     * Empty; only the implicit super call runs.
     */
    public GetScreenShot() {

    }

    /**
     * Implemented in native code; sends GetScreenShotRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetScreenShotRequest request,
                           BaseCmdResponse response);
}
