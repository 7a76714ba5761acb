/*
 * Binds GetMotionTrackStatusRequest and GetMotionTrackStatusResponse to BaseCmd. Calling call
 * before its native library is linked throws UnsatisfiedLinkError, because Java supplies no body.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetMotionTrackStatusRequest;
import com.velravik.sdk.device.service.response.GetMotionTrackStatusResponse;

/**
 * The generic parameters fix call to this exact request and response pair.
 */
public class GetMotionTrackStatus extends BaseCmd<GetMotionTrackStatusRequest, GetMotionTrackStatusResponse> {
    /**
     * Empty; the class declares no fields to initialise.
     */
    public GetMotionTrackStatus() {

    }

    /**
     * Implemented in native code; sends GetMotionTrackStatusRequest to the device and fills GetMotionTrackStatusResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetMotionTrackStatusRequest request,
                           GetMotionTrackStatusResponse response);
}
