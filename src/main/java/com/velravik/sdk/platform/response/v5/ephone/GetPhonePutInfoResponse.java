/*
 * Is tied to GetPhonePutInfoRequest through getRelateRequestClass; the body field holds an inner
 * Body with no declared fields.
 */
package com.velravik.sdk.platform.response.v5.ephone;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.ephone.GetPhonePutInfoRequest;

public class GetPhonePutInfoResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetPhonePutInfoRequest> getRelateRequestClass() {
        return GetPhonePutInfoRequest.class;
    }
}
