/*
 * Is linked to GetWifiDevicesRequest by getRelateRequestClass, with a body field typed as the
 * inner Body class, which has no fields.
 */
package com.velravik.sdk.platform.response.v5.airlink;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.airlink.GetWifiDevicesRequest;

public class GetWifiDevicesResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetWifiDevicesRequest> getRelateRequestClass() {
        return GetWifiDevicesRequest.class;
    }
}
