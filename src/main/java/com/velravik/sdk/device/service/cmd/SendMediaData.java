/*
 * Binds SendMediaDataRequest to the generic BaseCmdResponse under BaseCmd. There is no Java logic
 * here; call is implemented natively.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SendMediaDataRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * BaseCmdResponse as the second type argument means no dedicated response class is involved.
 */
public class SendMediaData extends BaseCmd<SendMediaDataRequest, BaseCmdResponse> {
    /**
     * Empty; only the BaseCmd constructor runs.
     */
    public SendMediaData() {

    }

    /**
     * Implemented in native code; sends SendMediaDataRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SendMediaDataRequest request,
                           BaseCmdResponse response);
}
