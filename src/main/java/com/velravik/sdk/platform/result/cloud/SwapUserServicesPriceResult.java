package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.SwapUserServicesPriceResponse;

public class SwapUserServicesPriceResult extends PlatformApiResult<SwapUserServicesPriceResponse> {

    public SwapUserServicesPriceResult(SwapUserServicesPriceResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SwapUserServicesPriceResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
