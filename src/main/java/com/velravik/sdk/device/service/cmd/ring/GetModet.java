/*
 * Declares a native command that reads a GetModetRequest for a device and fills a dedicated
 * GetModetResponse.
 */
package com.velravik.sdk.device.service.cmd.ring;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetModetRequest;
import com.velravik.sdk.device.service.response.GetModetResponse;

/**
 * SetModet uses the shared BaseCmdResponse, while this class uses its own response type.
 */
public class GetModet extends BaseCmd<GetModetRequest, GetModetResponse> {
    /**
     * No setup.
     */
    public GetModet() {

    }

    /**
     * Implemented in native code; sends GetModetRequest to the device and fills GetModetResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetModetRequest request,
                           GetModetResponse response);
}
