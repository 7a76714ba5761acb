/*
 * Declares a command whose call is implemented natively, sending a SetPowerFreqRequest for the
 * given device.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetPowerFreqRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The response is the generic BaseCmdResponse, which the caller creates and passes in.
 */
public class SetPowerFreq extends BaseCmd<SetPowerFreqRequest, BaseCmdResponse> {
    /**
     * Does no setup.
     */
    public SetPowerFreq() {

    }

    /**
     * Implemented in native code; sends SetPowerFreqRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetPowerFreqRequest request,
                           BaseCmdResponse response);
}
