/*
 * Declares a command whose call is native, reading an NvrGetChannelInfoRequest for a device and
 * filling an NvrGetChannelInfoResponse.
 */
package com.velravik.sdk.device.service.cmd.nvr;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.NvrGetChannelInfoRequest;
import com.velravik.sdk.device.service.response.NvrGetChannelInfoResponse;

/**
 * NvrSetChannelInfo takes the shared BaseCmdResponse, whereas this class has its own response
 * type.
 */
public class NvrGetChannelInfo extends BaseCmd<NvrGetChannelInfoRequest, NvrGetChannelInfoResponse> {
    /**
     * No setup is done here.
     */
    public NvrGetChannelInfo() {

    }

    /**
     * Implemented in native code; sends NvrGetChannelInfoRequest to the device and fills NvrGetChannelInfoResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           NvrGetChannelInfoRequest request,
                           NvrGetChannelInfoResponse response);
}
