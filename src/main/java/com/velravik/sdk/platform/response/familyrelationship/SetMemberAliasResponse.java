/*
 * Response for SetMemberAliasRequest; getRelateRequestClass returns that class and body holds a
 * Body with no declared fields.
 */
package com.velravik.sdk.platform.response.familyrelationship;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.familyrelationship.SetMemberAliasRequest;

public class SetMemberAliasResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetMemberAliasRequest> getRelateRequestClass() {
        return SetMemberAliasRequest.class;
    }
}
