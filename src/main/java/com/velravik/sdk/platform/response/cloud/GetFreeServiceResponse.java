/*
 * Response whose body is a list of entries, each with a long expire_time, a package_id and a
 * package_param string; getRelateRequestClass links it to GetFreeServiceRequest.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetFreeServiceRequest;
import java.util.List;

public class GetFreeServiceResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        public long expire_time;
        public String package_id;
        public String package_param;
    }

    @Override
    public Class<GetFreeServiceRequest> getRelateRequestClass() {
        return GetFreeServiceRequest.class;
    }
}
