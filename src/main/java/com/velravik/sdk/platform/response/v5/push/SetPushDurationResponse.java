/*
 * Is tied to SetPushDurationRequest through getRelateRequestClass; the body field holds an inner
 * Body with no declared fields.
 */
package com.velravik.sdk.platform.response.v5.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.push.SetPushDurationRequest;

public class SetPushDurationResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetPushDurationRequest> getRelateRequestClass() {
        return SetPushDurationRequest.class;
    }
}
