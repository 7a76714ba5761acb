/*
 * Links the AI user agreement acceptance reply to AcceptAIUserAgreementRequest; it declares no
 * body field, so it adds nothing to BaseResponse.
 */
package com.velravik.sdk.platform.response.v5.userinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.userinfo.AcceptAIUserAgreementRequest;

public class AcceptAIUserAgreementResponse extends BaseResponse {
    @Override
    public Class<AcceptAIUserAgreementRequest> getRelateRequestClass() {
        return AcceptAIUserAgreementRequest.class;
    }
}
