/*
 * Passes a SetChanADVRequest and the device info to native code, which fills a shared
 * BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd.psp;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetChanADVRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The type arguments check the parameter types of call at compile time.
 */
public class SetChanADV extends BaseCmd<SetChanADVRequest, BaseCmdResponse> {
    /**
     * No fields to initialise.
     */
    public SetChanADV() {

    }

    /**
     * Implemented in native code; sends SetChanADVRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetChanADVRequest request,
                           BaseCmdResponse response);
}
