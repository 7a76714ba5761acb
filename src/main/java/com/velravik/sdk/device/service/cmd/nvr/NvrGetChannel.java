/*
 * A command whose native call takes a CmdDeviceInfo and an NvrGetChannelsRequest and fills an
 * NvrGetChannelsResponse.
 */
package com.velravik.sdk.device.service.cmd.nvr;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.NvrGetChannelsRequest;
import com.velravik.sdk.device.service.response.NvrGetChannelsResponse;

/**
 * The type arguments make the compiler reject any other request or response type.
 */
public class NvrGetChannel extends BaseCmd<NvrGetChannelsRequest, NvrGetChannelsResponse> {
    /**
     * Empty; no fields.
     */
    public NvrGetChannel() {

    }

    /**
     * Implemented in native code; sends NvrGetChannelsRequest to the device and fills NvrGetChannelsResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           NvrGetChannelsRequest request,
                           NvrGetChannelsResponse response);
}
