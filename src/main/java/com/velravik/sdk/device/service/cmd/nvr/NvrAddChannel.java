/*
 * Declares a native-backed command: call takes a CmdDeviceInfo and an NvrAddChannelRequest and
 * fills an NvrAddChannelResponse.
 */
package com.velravik.sdk.device.service.cmd.nvr;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.NvrAddChannelRequest;
import com.velravik.sdk.device.service.response.NvrAddChannelResponse;

/**
 * If the native implementation is not linked, call throws UnsatisfiedLinkError at first use.
 */
public class NvrAddChannel extends BaseCmd<NvrAddChannelRequest, NvrAddChannelResponse> {
    /**
     * Empty.
     */
    public NvrAddChannel() {

    }

    /**
     * Implemented in native code; sends NvrAddChannelRequest to the device and fills NvrAddChannelResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           NvrAddChannelRequest request,
                           NvrAddChannelResponse response);
}
