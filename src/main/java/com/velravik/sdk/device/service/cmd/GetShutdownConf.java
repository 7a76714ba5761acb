/*
 * Stateless command that fetches the shutdown configuration by passing the CmdDeviceInfo, a
 * GetShutdownConfRequest (channel plus offset) and a GetShutdownConfResponse to a native method.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetShutdownConfRequest;
import com.velravik.sdk.device.service.response.GetShutdownConfResponse;

public class GetShutdownConf extends BaseCmd<GetShutdownConfRequest, GetShutdownConfResponse> {
    public GetShutdownConf() {

    }

    /**
     * Native JNI method; it throws UnsatisfiedLinkError if its library has not been loaded.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetShutdownConfRequest request,
                           GetShutdownConfResponse response);
}
