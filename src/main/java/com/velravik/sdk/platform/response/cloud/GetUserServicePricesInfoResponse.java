/*
 * Links to GetUserServicePricesInfoRequest via getRelateRequestClass; the nested Body declares
 * nothing, so reading body yields only null or an empty holder.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetUserServicePricesInfoRequest;

public class GetUserServicePricesInfoResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetUserServicePricesInfoRequest> getRelateRequestClass() {
        return GetUserServicePricesInfoRequest.class;
    }
}
