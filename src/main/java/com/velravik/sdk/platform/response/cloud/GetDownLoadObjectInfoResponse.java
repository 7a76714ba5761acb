/*
 * Response type with an empty body, linked back to GetDownLoadObjectInfoRequest through
 * getRelateRequestClass.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetDownLoadObjectInfoRequest;

public class GetDownLoadObjectInfoResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetDownLoadObjectInfoRequest> getRelateRequestClass() {
        return GetDownLoadObjectInfoRequest.class;
    }
}
