/*
 * Response for DeleteMemberRequest; getRelateRequestClass returns that class and body holds a Body
 * with no declared fields.
 */
package com.velravik.sdk.platform.response.familyrelationship;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.familyrelationship.DeleteMemberRequest;

public class DeleteMemberResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<DeleteMemberRequest> getRelateRequestClass() {
        return DeleteMemberRequest.class;
    }
}
