/*
 * Response whose body is a list of CloudSecurityToken entries rather than the inner Body type;
 * getRelateRequestClass links it to GetCloudSecurityTokensRequest.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.entity.cloud.CloudSecurityToken;
import com.velravik.sdk.platform.request.cloud.GetCloudSecurityTokensRequest;
import java.util.List;

public class GetCloudSecurityTokensResponse extends BaseResponse {
    public List<CloudSecurityToken> body;

    public class Body {
    }

    @Override
    public Class<GetCloudSecurityTokensRequest> getRelateRequestClass() {
        return GetCloudSecurityTokensRequest.class;
    }
}
