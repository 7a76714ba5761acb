/*
 * Stateless command that writes DVKit status from a SetDVKitStatusRequest through native code; the
 * response is typed only as the plain BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.SetDVKitStatusRequest;

public class SetDVKitStatus extends BaseCmd<SetDVKitStatusRequest, BaseCmdResponse> {
    public SetDVKitStatus() {

    }

    /**
     * JNI-backed; it throws UnsatisfiedLinkError if called before the native library is loaded.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetDVKitStatusRequest request,
                           BaseCmdResponse response);
}
