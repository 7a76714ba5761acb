/*
 * Pairs a DrawPanoramicRequest with the plain BaseCmdResponse for the native call, so success or
 * failure is read from the code alone.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.DrawPanoramicRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class DrawPanoramic extends BaseCmd<DrawPanoramicRequest, BaseCmdResponse> {
    /**
     * Holds no fields, so a fresh instance needs no setup before call runs.
     */
    public DrawPanoramic() {

    }

    /**
     * Implemented in native code; sends DrawPanoramicRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           DrawPanoramicRequest request,
                           BaseCmdResponse response);
}
