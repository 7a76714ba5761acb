/*
 * A command whose only method, call, is native and takes a CmdDeviceInfo, a SetPSPDefRequest and a
 * BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd.psp;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetPSPDefRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The caller allocates the response before calling.
 */
public class SetPSPDef extends BaseCmd<SetPSPDefRequest, BaseCmdResponse> {
    /**
     * Empty.
     */
    public SetPSPDef() {

    }

    /**
     * Implemented in native code; sends SetPSPDefRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetPSPDefRequest request,
                           BaseCmdResponse response);
}
