/*
 * A command with a native call taking a CmdDeviceInfo, a StopVideoRequest and a BaseCmdResponse to
 * fill.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.StopVideoRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * Any caller must allocate the response before calling.
 */
public class StopVideo extends BaseCmd<StopVideoRequest, BaseCmdResponse> {
    /**
     * The constructor does no setup.
     */
    public StopVideo() {

    }

    /**
     * Implemented in native code; sends StopVideoRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           StopVideoRequest request,
                           BaseCmdResponse response);
}
