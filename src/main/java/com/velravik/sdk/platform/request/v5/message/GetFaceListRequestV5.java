/*
 * Builds a GetFaceList request with an empty body, passing service_id to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetFaceListRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public GetFaceListRequestV5(int service_id) {
        super("GetFaceList", service_id);
    }
}
