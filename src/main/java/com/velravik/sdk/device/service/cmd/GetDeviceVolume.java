/*
 * Stateless command that queries device volume by passing the CmdDeviceInfo, a
 * GetDeviceVolumeRequest and a GetDeviceVolumeResponse to a native implementation, whose int
 * result goes straight back to the caller.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetDeviceVolumeRequest;
import com.velravik.sdk.device.service.response.GetDeviceVolumeResponse;

public class GetDeviceVolume extends BaseCmd<GetDeviceVolumeRequest, GetDeviceVolumeResponse> {
    public GetDeviceVolume() {

    }

    /**
     * The body lives in native code, and the native library must be loaded before the first call.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetDeviceVolumeRequest request,
                           GetDeviceVolumeResponse response);
}
