/*
 * Pairs with GetUploadObjectInfoRequest through getRelateRequestClass; the body field holds a
 * fieldless Body and stays null until something assigns it.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetUploadObjectInfoRequest;

public class GetUpLoadObjectInfoResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetUploadObjectInfoRequest> getRelateRequestClass() {
        return GetUploadObjectInfoRequest.class;
    }
}
