/*
 * Captures the sub device id from the response body so callers can read it through getSubDeviceId.
 */
package com.velravik.sdk.platform.result.iotdevice;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.iotdevice.InfraredHubAddDeviceResponse;

public class InfraredHubAddDeviceResult extends PlatformApiResult<InfraredHubAddDeviceResponse> {
    private String subDeviceId;

    public InfraredHubAddDeviceResult(InfraredHubAddDeviceResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(InfraredHubAddDeviceResponse response) {
        // Without a response or body the id is left null, and getSubDeviceId then returns null.
        if (response == null || response.body == null) {
            return;
        }
        subDeviceId = response.body.subDeviceId;
    }

    public String getSubDeviceId() {
        return subDeviceId;
    }
}
