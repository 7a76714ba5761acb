/*
 * Pairs SetVideoRequest with its own SetVideoResponse and hands both, with the device info, to a
 * native call.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetVideoRequest;
import com.velravik.sdk.device.service.response.SetVideoResponse;

/**
 * The type arguments let the compiler catch a response of the wrong type.
 */
public class SetVideo extends BaseCmd<SetVideoRequest, SetVideoResponse> {
    /**
     * Empty.
     */
    public SetVideo() {

    }

    /**
     * Implemented in native code; sends SetVideoRequest to the device and fills SetVideoResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetVideoRequest request,
                           SetVideoResponse response);
}
