/*
 * Pairs a GetChannelNameRequest with a GetChannelNameResponse, so the reply can hold data beyond
 * the result code that call returns.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetChannelNameRequest;
import com.velravik.sdk.device.service.response.GetChannelNameResponse;

public class GetChannelName extends BaseCmd<GetChannelNameRequest, GetChannelNameResponse> {
    /**
     * Holds no fields; the caller reads the reply from the response object it passed to call once
     * call returns.
     */
    public GetChannelName() {

    }

    /**
     * Implemented in native code; sends GetChannelNameRequest to the device and fills GetChannelNameResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetChannelNameRequest request,
                           GetChannelNameResponse response);
}
