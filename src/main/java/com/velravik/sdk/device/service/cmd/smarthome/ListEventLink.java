/*
 * Gives the event-link listing command its typed BaseCmd form; the caller passes a
 * ListEventLinkRequest, which has no fields, and reads results from the response it supplied.
 */
package com.velravik.sdk.device.service.cmd.smarthome;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.ListEventLinkRequest;
import com.velravik.sdk.device.service.response.ListEventLinkResponse;

public class ListEventLink extends BaseCmd<ListEventLinkRequest, ListEventLinkResponse> {
    /**
     * Holds no state; all data passes through the call arguments.
     */
    public ListEventLink() {

    }

    /**
     * Implemented in native code; sends ListEventLinkRequest to the device and fills ListEventLinkResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           ListEventLinkRequest request,
                           ListEventLinkResponse response);
}
