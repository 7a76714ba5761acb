/*
 * Wraps the set-event command for BaseCmd, reporting back only through the generic BaseCmdResponse
 * and the int returned by the native call.
 */
package com.velravik.sdk.device.service.cmd.smarthome;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetEventRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetEvent extends BaseCmd<SetEventRequest, BaseCmdResponse> {
    /**
     * Declares no fields, so nothing is held between calls.
     */
    public SetEvent() {

    }

    /**
     * Implemented in native code; sends SetEventRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetEventRequest request,
                           BaseCmdResponse response);
}
