/*
 * Wraps the set-event-link command for BaseCmd; unlike SetEvent it gets its own
 * SetEventLinkResponse, which the native call fills in the object the caller passes.
 */
package com.velravik.sdk.device.service.cmd.smarthome;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetEventLinkRequest;
import com.velravik.sdk.device.service.response.SetEventLinkResponse;

public class SetEventLink extends BaseCmd<SetEventLinkRequest, SetEventLinkResponse> {
    /**
     * No fields are declared, so nothing is held between calls.
     */
    public SetEventLink() {

    }

    /**
     * Implemented in native code; sends SetEventLinkRequest to the device and fills SetEventLinkResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetEventLinkRequest request,
                           SetEventLinkResponse response);
}
