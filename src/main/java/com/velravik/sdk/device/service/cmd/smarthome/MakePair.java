/*
 * Wraps the pairing command for BaseCmd; unlike the list and get commands, it answers with the
 * plain BaseCmdResponse rather than a response type of its own.
 */
package com.velravik.sdk.device.service.cmd.smarthome;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.MakePairRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class MakePair extends BaseCmd<MakePairRequest, BaseCmdResponse> {
    /**
     * No fields, so no state is kept between calls.
     */
    public MakePair() {

    }

    /**
     * Implemented in native code; sends MakePairRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           MakePairRequest request,
                           BaseCmdResponse response);
}
