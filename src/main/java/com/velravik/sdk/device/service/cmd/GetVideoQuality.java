/*
 * Binds GetVideoQualityRequest and GetVideoQualityResponse to BaseCmd. Without its native library
 * linked, calling call throws UnsatisfiedLinkError, because Java holds no body.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetVideoQualityRequest;
import com.velravik.sdk.device.service.response.GetVideoQualityResponse;

/**
 * The generic parameters make call accept only this request and response pair.
 */
public class GetVideoQuality extends BaseCmd<GetVideoQualityRequest, GetVideoQualityResponse> {
    /**
     * Empty; no fields are declared here.
     */
    public GetVideoQuality() {

    }

    /**
     * Implemented in native code; sends GetVideoQualityRequest to the device and fills GetVideoQualityResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetVideoQualityRequest request,
                           GetVideoQualityResponse response);
}
