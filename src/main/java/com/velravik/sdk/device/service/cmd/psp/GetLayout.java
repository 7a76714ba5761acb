/*
 * A native command that takes a CmdDeviceInfo and a GetLayoutRequest and fills a caller-supplied
 * GetLayoutResponse.
 */
package com.velravik.sdk.device.service.cmd.psp;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetLayoutRequest;
import com.velravik.sdk.device.service.response.GetLayoutResponse;

/**
 * Only call is overridden, and its body is native.
 */
public class GetLayout extends BaseCmd<GetLayoutRequest, GetLayoutResponse> {
    /**
     * No state; constructing it does nothing.
     */
    public GetLayout() {

    }

    /**
     * Implemented in native code; sends GetLayoutRequest to the device and fills GetLayoutResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetLayoutRequest request,
                           GetLayoutResponse response);
}
