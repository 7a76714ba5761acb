/*
 * Ties SetDevStatusRequest to BaseCmdResponse through BaseCmd, and does the whole exchange in
 * native code with no Java state.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetDevStatusRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The generic arguments restrict call to this request and the base response.
 */
public class SetDevStatus extends BaseCmd<SetDevStatusRequest, BaseCmdResponse> {
    /**
     * Empty; this class declares no fields.
     */
    public SetDevStatus() {

    }

    /**
     * Implemented in native code; sends SetDevStatusRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetDevStatusRequest request,
                           BaseCmdResponse response);
}
