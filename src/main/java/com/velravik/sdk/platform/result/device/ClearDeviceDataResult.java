/*
 * Wraps the clear-data response and holds no fields of its own. Its constructor does not call
 * createBy, which is empty anyway.
 */
package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.ClearDeviceDataResponse;

public class ClearDeviceDataResult extends PlatformApiResult<ClearDeviceDataResponse> {

    public ClearDeviceDataResult(ClearDeviceDataResponse response) {
        super(response);
    }

    @Override
    public void createBy(ClearDeviceDataResponse response) {

    }
}
