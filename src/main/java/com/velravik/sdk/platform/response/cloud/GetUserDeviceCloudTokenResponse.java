/*
 * Reply type for GetUserDeviceCloudTokenRequest; its Body has the same single UserCloudToken list
 * as the user-level token response.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.entity.cloud.UserCloudToken;
import com.velravik.sdk.platform.request.cloud.GetUserDeviceCloudTokenRequest;
import java.util.List;

public class GetUserDeviceCloudTokenResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * No initializer, so this list is null until filled; check before use.
         */
        public List<UserCloudToken> userCloudTokenList;
    }

    @Override
    public Class<GetUserDeviceCloudTokenRequest> getRelateRequestClass() {
        return GetUserDeviceCloudTokenRequest.class;
    }
}
