/*
 * Is linked to GetSerialWifiInfoRequest through getRelateRequestClass; its inner Body class
 * declares no fields, so body carries no typed values.
 */
package com.velravik.sdk.platform.response.v5.airlink;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.airlink.GetSerialWifiInfoRequest;

public class GetSerialWifiInfoResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetSerialWifiInfoRequest> getRelateRequestClass() {
        return GetSerialWifiInfoRequest.class;
    }
}
