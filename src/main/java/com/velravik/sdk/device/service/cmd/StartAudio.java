/*
 * A native command taking a CmdDeviceInfo and a StartAudioRequest, filling a dedicated
 * StartAudioResponse and returning an int.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.StartAudioRequest;
import com.velravik.sdk.device.service.response.StartAudioResponse;

/**
 * The type arguments bind call to StartAudioRequest and StartAudioResponse.
 */
public class StartAudio extends BaseCmd<StartAudioRequest, StartAudioResponse> {
    /**
     * Empty; the caller must create the response object before calling call.
     */
    public StartAudio() {

    }

    /**
     * Implemented in native code; sends StartAudioRequest to the device and fills StartAudioResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           StartAudioRequest request,
                           StartAudioResponse response);
}
