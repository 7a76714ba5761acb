/*
 * Matches SwapUserServicesPriceRequest through getRelateRequestClass; body is public and mutable,
 * and its Body type declares no members.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.SwapUserServicesPriceRequest;

public class SwapUserServicesPriceResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SwapUserServicesPriceRequest> getRelateRequestClass() {
        return SwapUserServicesPriceRequest.class;
    }
}
