/*
 * Binds SetNetInfoRequest to a native call whose reply lands in a shared BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetNetInfoRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * Calling call before the JVM has linked its native body throws UnsatisfiedLinkError.
 */
public class SetNetInfo extends BaseCmd<SetNetInfoRequest, BaseCmdResponse> {
    /**
     * No-argument and empty.
     */
    public SetNetInfo() {

    }

    /**
     * Implemented in native code; sends SetNetInfoRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetNetInfoRequest request,
                           BaseCmdResponse response);
}
