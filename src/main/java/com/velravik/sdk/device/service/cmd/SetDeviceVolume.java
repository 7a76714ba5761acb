/*
 * Stateless command that sets device volume through a native call, taking a SetDeviceVolumeRequest
 * and typing its response as the generic BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.SetDeviceVolumeRequest;

public class SetDeviceVolume extends BaseCmd<SetDeviceVolumeRequest, BaseCmdResponse> {
    public SetDeviceVolume() {

    }

    /**
     * Runs in native code, so the JNI library must be loaded before this is called.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetDeviceVolumeRequest request,
                           BaseCmdResponse response);
}
