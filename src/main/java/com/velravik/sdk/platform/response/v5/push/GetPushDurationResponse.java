/*
 * Answers GetPushDurationRequest, which getRelateRequestClass names; body lists Body entries that
 * each pair a device_id with an int push_duration.
 */
package com.velravik.sdk.platform.response.v5.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.push.GetPushDurationRequest;
import java.util.List;

public class GetPushDurationResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        public String device_id;
        /**
         * This is a primitive int, so it reads 0 when it is never set.
         */
        public int push_duration;
    }

    @Override
    public Class<GetPushDurationRequest> getRelateRequestClass() {
        return GetPushDurationRequest.class;
    }
}
