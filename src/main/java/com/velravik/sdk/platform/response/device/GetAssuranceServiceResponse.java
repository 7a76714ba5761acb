/*
 * Reply to GetAssuranceServiceRequest; Body carries one int named state.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.GetAssuranceServiceRequest;

public class GetAssuranceServiceResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * A primitive, so it reads 0 when never set rather than null.
         */
        public int state;
    }

    @Override
    public Class<GetAssuranceServiceRequest> getRelateRequestClass() {
        return GetAssuranceServiceRequest.class;
    }
}
