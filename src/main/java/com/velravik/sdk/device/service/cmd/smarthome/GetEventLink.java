/*
 * Ties the event-link query to BaseCmd's request and response pairing, so callers get a typed
 * entry point whose whole work is done in native code.
 */
package com.velravik.sdk.device.service.cmd.smarthome;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetEventLinkRequest;
import com.velravik.sdk.device.service.response.GetEventLinkResponse;

public class GetEventLink extends BaseCmd<GetEventLinkRequest, GetEventLinkResponse> {
    /**
     * Declares no fields, so the instance holds no state of its own between calls.
     */
    public GetEventLink() {

    }

    /**
     * Implemented in native code; sends GetEventLinkRequest to the device and fills GetEventLinkResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetEventLinkRequest request,
                           GetEventLinkResponse response);
}
