/*
 * Response whose body is a single object that wraps payWebServersList, a list of PayWebServer
 * entries; the body is not a list itself. getRelateRequestClass links it to
 * GetPayWebServersRequest.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.entity.cloud.PayWebServer;
import com.velravik.sdk.platform.request.cloud.GetPayWebServersRequest;
import java.util.List;

public class GetPayWebServersResponse extends BaseResponse {
    public Body body;

    public class Body {
        public List<PayWebServer> payWebServersList;
    }

    @Override
    public Class<GetPayWebServersRequest> getRelateRequestClass() {
        return GetPayWebServersRequest.class;
    }
}
