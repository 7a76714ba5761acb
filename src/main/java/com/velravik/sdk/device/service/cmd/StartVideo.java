/*
 * Hands a StartVideoRequest and the device info to a native call that writes into a
 * caller-allocated StartVideoResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.StartVideoRequest;
import com.velravik.sdk.device.service.response.StartVideoResponse;

/**
 * Calls fail with UnsatisfiedLinkError if the native body has not been linked.
 */
public class StartVideo extends BaseCmd<StartVideoRequest, StartVideoResponse> {
    /**
     * Empty.
     */
    public StartVideo() {

    }

    /**
     * Implemented in native code; sends StartVideoRequest to the device and fills StartVideoResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           StartVideoRequest request,
                           StartVideoResponse response);
}
