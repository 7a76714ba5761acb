/*
 * Has no body of its own; it only links the clear-data reply to ClearDeviceDataRequest, so callers
 * rely on BaseResponse fields alone.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.ClearDeviceDataRequest;

public class ClearDeviceDataResponse extends BaseResponse {
    @Override
    public Class<ClearDeviceDataRequest> getRelateRequestClass() {
        return ClearDeviceDataRequest.class;
    }
}
