/*
 * A command whose native call takes a CmdDeviceInfo and a DelEventLinkRequest and writes into a
 * BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd.smarthome;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.DelEventLinkRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * If the native body is unlinked, call throws UnsatisfiedLinkError on first use.
 */
public class DelEventLink extends BaseCmd<DelEventLinkRequest, BaseCmdResponse> {
    /**
     * Does nothing.
     */
    public DelEventLink() {

    }

    /**
     * Implemented in native code; sends DelEventLinkRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           DelEventLinkRequest request,
                           BaseCmdResponse response);
}
