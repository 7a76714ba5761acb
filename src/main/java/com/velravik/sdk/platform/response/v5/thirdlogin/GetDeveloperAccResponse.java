/*
 * Is tied to GetDeveloperAccRequest through getRelateRequestClass; the body field holds a
 * non-static inner Body that declares no fields of its own.
 */
package com.velravik.sdk.platform.response.v5.thirdlogin;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.thirdlogin.GetDeveloperAccRequest;

public class GetDeveloperAccResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetDeveloperAccRequest> getRelateRequestClass() {
        return GetDeveloperAccRequest.class;
    }
}
