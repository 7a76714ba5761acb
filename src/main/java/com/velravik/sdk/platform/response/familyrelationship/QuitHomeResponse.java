/*
 * Response for QuitHomeRequest; getRelateRequestClass returns that class, and Body declares no
 * fields.
 */
package com.velravik.sdk.platform.response.familyrelationship;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.familyrelationship.QuitHomeRequest;

public class QuitHomeResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<QuitHomeRequest> getRelateRequestClass() {
        return QuitHomeRequest.class;
    }
}
