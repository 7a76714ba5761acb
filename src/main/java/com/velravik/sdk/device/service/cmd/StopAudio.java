/*
 * A native-backed command: call takes a CmdDeviceInfo and a StopAudioRequest and fills a shared
 * BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.StopAudioRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * Uses the base response type, while StartAudio uses its own.
 */
public class StopAudio extends BaseCmd<StopAudioRequest, BaseCmdResponse> {
    /**
     * Nothing is set up here.
     */
    public StopAudio() {

    }

    /**
     * Implemented in native code; sends StopAudioRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           StopAudioRequest request,
                           BaseCmdResponse response);
}
