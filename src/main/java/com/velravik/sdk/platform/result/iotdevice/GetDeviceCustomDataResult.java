/*
 * Pulls the custom data string from the response body into the public field data.
 */
package com.velravik.sdk.platform.result.iotdevice;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.iotdevice.GetDeviceCustomDataResponse;

public class GetDeviceCustomDataResult extends PlatformApiResult<GetDeviceCustomDataResponse> {
    public String data;

    public GetDeviceCustomDataResult(GetDeviceCustomDataResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDeviceCustomDataResponse response) {
        // data stays null when the response or its body is missing.
        if (response == null || response.body == null) {
            return;
        }
        data = response.body.data;
    }
}
