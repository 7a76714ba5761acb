/*
 * Wraps a GetUserServicePricesInfoResponse and adds no fields; createBy is an empty override.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GetUserServicePricesInfoResponse;

public class GetUserServicesPriceInfoResult extends PlatformApiResult<GetUserServicePricesInfoResponse> {

    /**
     * Calls createBy after the base constructor; the call has no effect in this class.
     */
    public GetUserServicesPriceInfoResult(GetUserServicePricesInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetUserServicePricesInfoResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
