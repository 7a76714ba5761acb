/*
 * Stateless command that passes a GetDVKitStatusRequest and a GetDVKitStatusResponse, along with
 * the target CmdDeviceInfo, to a native call, and returns that call's int result to the caller
 * unchanged.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetDVKitStatusRequest;
import com.velravik.sdk.device.service.response.GetDVKitStatusResponse;

public class GetDVKitStatus extends BaseCmd<GetDVKitStatusRequest, GetDVKitStatusResponse> {
    public GetDVKitStatus() {

    }

    /**
     * Implemented through JNI, so calling it before the native library is loaded throws
     * UnsatisfiedLinkError.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetDVKitStatusRequest request,
                           GetDVKitStatusResponse response);
}
