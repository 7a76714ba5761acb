/*
 * Records the response to accepting the AI user agreement. createBy takes nothing from it, so only
 * the state held by the base result is available.
 */
package com.velravik.sdk.platform.result.v5.userinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userinfo.AcceptAIUserAgreementResponse;

public class AcceptAIUserAgreementResult extends PlatformApiResult<AcceptAIUserAgreementResponse> {

    public AcceptAIUserAgreementResult(AcceptAIUserAgreementResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(AcceptAIUserAgreementResponse response) {
    }
}
