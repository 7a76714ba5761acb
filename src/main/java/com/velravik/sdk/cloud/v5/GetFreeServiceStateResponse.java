/*
 * Holds the server's reply to GetFreeServiceStateRequest: a body of state, expiry and trial fields
 * that GetFreeServiceStateResult copies out.
 */
package com.velravik.sdk.cloud.v5;

import com.velravik.sdk.platform.base.BaseResponse;

public class GetFreeServiceStateResponse extends BaseResponse {

    Body body;

    @Override
    public Class<GetFreeServiceStateRequest> getRelateRequestClass() {
        return GetFreeServiceStateRequest.class;
    }

    class Body {
        int state;
        long expire_time;
        int trial_days;
        int trial_service_id;
    }
}
