/*
 * Response for SetHomeAreaRequest; the override returns that class and Body declares no fields.
 */
package com.velravik.sdk.platform.response.home;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.home.SetHomeAreaRequest;

public class SetHomeAreaResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetHomeAreaRequest> getRelateRequestClass() {
        return SetHomeAreaRequest.class;
    }
}
