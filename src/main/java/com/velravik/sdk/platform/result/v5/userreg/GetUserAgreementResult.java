/*
 * Turns a user-agreement response into a result that holds the body's agreement info, read once by
 * createBy while the constructor runs.
 */
package com.velravik.sdk.platform.result.v5.userreg;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userreg.GetUserAgreementResponse;

public class GetUserAgreementResult extends PlatformApiResult<GetUserAgreementResponse> {
    private GetUserAgreementResponse.AgreementInfo agreementInfo;

    public GetUserAgreementResult(GetUserAgreementResponse response) {
        super(response);
        createBy(response);
    }

    /**
     * A missing response or body leaves agreementInfo null; the field has no initializer, so the
     * value set here during construction stays.
     */
    @Override
    public void createBy(GetUserAgreementResponse response) {
        if (response == null || response.body == null) {
            return;
        }
        agreementInfo = response.body.agreementInfo;
    }

    /**
     * Never null: without terms info in the answer the version reads null.
     */
    public GetUserAgreementResponse.AgreementInfo getAgreementInfo() {
        // When nothing was stored, a new empty object is built on each call, so edits made to it
        // are not kept.
        return agreementInfo != null ? agreementInfo : new GetUserAgreementResponse.AgreementInfo();
    }
}
