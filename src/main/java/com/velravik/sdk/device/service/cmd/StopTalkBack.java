/*
 * Routes a StopTalkBackRequest for a device to native code, which fills a shared BaseCmdResponse
 * and returns an int.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.StopTalkBackRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * StartTalkBack fills its own response type, while this class uses the base type.
 */
public class StopTalkBack extends BaseCmd<StopTalkBackRequest, BaseCmdResponse> {
    /**
     * Empty.
     */
    public StopTalkBack() {

    }

    /**
     * Implemented in native code; sends StopTalkBackRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           StopTalkBackRequest request,
                           BaseCmdResponse response);
}
