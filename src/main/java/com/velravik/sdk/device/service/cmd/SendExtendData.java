/*
 * Ties SendExtendDataRequest to BaseCmdResponse through BaseCmd, and leaves all of the sending
 * work to the native call.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SendExtendDataRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The generic arguments pair this request with the shared base response type.
 */
public class SendExtendData extends BaseCmd<SendExtendDataRequest, BaseCmdResponse> {
    /**
     * Empty; the class adds no fields of its own.
     */
    public SendExtendData() {

    }

    /**
     * Implemented in native code; sends SendExtendDataRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SendExtendDataRequest request,
                           BaseCmdResponse response);
}
