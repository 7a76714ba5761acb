/*
 * Carries the reply to GetUserCloudTokenRequest, whose Body wraps a list of UserCloudToken
 * entries.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.entity.cloud.UserCloudToken;
import com.velravik.sdk.platform.request.cloud.GetUserCloudTokenRequest;
import java.util.List;

public class GetUserCloudTokenResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * Null until assigned, since no initializer is given; check it before iterating.
         */
        public List<UserCloudToken> userCloudTokenList;
    }

    @Override
    public Class<GetUserCloudTokenRequest> getRelateRequestClass() {
        return GetUserCloudTokenRequest.class;
    }
}
