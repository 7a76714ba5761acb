/*
 * Response whose body is a list of MsgSecurityToken entries rather than the inner Body type;
 * getRelateRequestClass links it to GetMsgSecurityTokensRequest.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.entity.cloud.MsgSecurityToken;
import com.velravik.sdk.platform.request.cloud.GetMsgSecurityTokensRequest;
import java.util.List;

public class GetMsgSecurityTokensResponse extends BaseResponse {
    public List<MsgSecurityToken> body;

    public class Body {
    }

    @Override
    public Class<GetMsgSecurityTokensRequest> getRelateRequestClass() {
        return GetMsgSecurityTokensRequest.class;
    }
}
