/*
 * Routes an NvrDelChannelRequest for one device through a native call that fills a dedicated
 * NvrDelChannelResponse.
 */
package com.velravik.sdk.device.service.cmd.nvr;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.NvrDelChannelRequest;
import com.velravik.sdk.device.service.response.NvrDelChannelResponse;

/**
 * The caller owns and allocates the response object; call only writes into it.
 */
public class NvrDelChannel extends BaseCmd<NvrDelChannelRequest, NvrDelChannelResponse> {
    /**
     * Holds no state.
     */
    public NvrDelChannel() {

    }

    /**
     * Implemented in native code; sends NvrDelChannelRequest to the device and fills NvrDelChannelResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           NvrDelChannelRequest request,
                           NvrDelChannelResponse response);
}
