/*
 * Sends an NvrSetChannelInfoRequest through native code for one device, writing into a shared
 * BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd.nvr;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.NvrSetChannelInfoRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The int returned by call is produced natively with no Java-side checks.
 */
public class NvrSetChannelInfo extends BaseCmd<NvrSetChannelInfoRequest, BaseCmdResponse> {
    /**
     * Empty.
     */
    public NvrSetChannelInfo() {

    }

    /**
     * Implemented in native code; sends NvrSetChannelInfoRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           NvrSetChannelInfoRequest request,
                           BaseCmdResponse response);
}
