/*
 * Declares a command whose call, implemented natively, reads a StartTalkBackRequest for the given
 * device and fills a StartTalkBackResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.StartTalkBackRequest;
import com.velravik.sdk.device.service.response.StartTalkBackResponse;

/**
 * The returned int is produced by native code; Java adds no checks.
 */
public class StartTalkBack extends BaseCmd<StartTalkBackRequest, StartTalkBackResponse> {
    /**
     * No fields to initialise.
     */
    public StartTalkBack() {

    }

    /**
     * Implemented in native code; sends StartTalkBackRequest to the device and fills StartTalkBackResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           StartTalkBackRequest request,
                           StartTalkBackResponse response);
}
