/*
 * Stateless command that changes the gesture call status by passing a SetGestureCallStatusRequest
 * to native code, with its response typed as the generic BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.SetGestureCallStatusRequest;

public class SetGestureCallStatus extends BaseCmd<SetGestureCallStatusRequest, BaseCmdResponse> {
    public SetGestureCallStatus() {

    }

    /**
     * JNI-implemented; calling it without the native library loaded throws UnsatisfiedLinkError.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetGestureCallStatusRequest request,
                           BaseCmdResponse response);
}
