/*
 * Response for ListHomeAreaRequest; body is a single Body reference whose class declares no
 * fields.
 */
package com.velravik.sdk.platform.response.home;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.home.ListHomeAreaRequest;

public class ListHomeAreaResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<ListHomeAreaRequest> getRelateRequestClass() {
        return ListHomeAreaRequest.class;
    }
}
