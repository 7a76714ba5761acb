/*
 * Stateless command that reads the gesture call status by giving the CmdDeviceInfo, a
 * GetGestureCallStatusRequest and a GetGestureCallStatusResponse to a native method; nothing is
 * kept in Java fields between calls.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetGestureCallStatusRequest;
import com.velravik.sdk.device.service.response.GetGestureCallStatusResponse;

public class GetGestureCallStatus extends BaseCmd<GetGestureCallStatusRequest, GetGestureCallStatusResponse> {
    public GetGestureCallStatus() {

    }

    /**
     * Native JNI entry point; it needs its library loaded first, otherwise UnsatisfiedLinkError is
     * thrown.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetGestureCallStatusRequest request,
                           GetGestureCallStatusResponse response);
}
