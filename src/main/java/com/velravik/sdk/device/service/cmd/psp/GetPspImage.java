/*
 * Declares a command whose native call reads a GetPspImageRequest for a device and fills a
 * GetPspImageResponse.
 */
package com.velravik.sdk.device.service.cmd.psp;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetPspImageRequest;
import com.velravik.sdk.device.service.response.GetPspImageResponse;

/**
 * An unlinked native body makes the first call throw UnsatisfiedLinkError.
 */
public class GetPspImage extends BaseCmd<GetPspImageRequest, GetPspImageResponse> {
    /**
     * Empty constructor.
     */
    public GetPspImage() {

    }

    /**
     * Implemented in native code; sends GetPspImageRequest to the device and fills GetPspImageResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetPspImageRequest request,
                           GetPspImageResponse response);
}
