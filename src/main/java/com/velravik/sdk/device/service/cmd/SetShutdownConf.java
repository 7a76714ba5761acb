/*
 * Stateless command that writes the shutdown configuration through a native call, taking a
 * SetShutdownConfRequest and typing its response as the generic BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.SetShutdownConfRequest;

public class SetShutdownConf extends BaseCmd<SetShutdownConfRequest, BaseCmdResponse> {
    public SetShutdownConf() {

    }

    /**
     * Native method whose library must be loaded before use; its int result passes straight to
     * callers.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetShutdownConfRequest request,
                           BaseCmdResponse response);
}
