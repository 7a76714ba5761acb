/*
 * Pairs SetChannelNameRequest with BaseCmdResponse through BaseCmd, and hands the exchange to
 * native code without any Java-side state.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetChannelNameRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The type arguments fix call to this request and the shared base response.
 */
public class SetChannelName extends BaseCmd<SetChannelNameRequest, BaseCmdResponse> {
    /**
     * Empty; nothing beyond the implicit super call runs.
     */
    public SetChannelName() {

    }

    /**
     * Implemented in native code; sends SetChannelNameRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetChannelNameRequest request,
                           BaseCmdResponse response);
}
