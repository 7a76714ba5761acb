/*
 * Pairs SendDanaDataRequest with the generic BaseCmdResponse under BaseCmd. The Java side keeps no
 * state, and call runs natively.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SendDanaDataRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The response type is the shared base class, so any BaseCmdResponse instance is accepted.
 */
public class SendDanaData extends BaseCmd<SendDanaDataRequest, BaseCmdResponse> {
    /**
     * Empty; only the implicit super call runs.
     */
    public SendDanaData() {

    }

    /**
     * Implemented in native code; sends SendDanaDataRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SendDanaDataRequest request,
                           BaseCmdResponse response);
}
