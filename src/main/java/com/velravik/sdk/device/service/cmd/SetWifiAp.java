/*
 * Sends a SetWifiApRequest for one device through native code, with results written into a
 * caller-made BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetWifiApRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * Only call is overridden, and its body is native.
 */
public class SetWifiAp extends BaseCmd<SetWifiApRequest, BaseCmdResponse> {
    /**
     * Has no setup to do.
     */
    public SetWifiAp() {

    }

    /**
     * Implemented in native code; sends SetWifiApRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetWifiApRequest request,
                           BaseCmdResponse response);
}
