/*
 * Reply paired with GetUserAgreementRequest; Body wraps one AgreementInfo, whose version string is
 * read through getAgreementVer.
 */
package com.velravik.sdk.platform.response.v5.userreg;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.reg.GetUserAgreementRequest;

public class GetUserAgreementResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * Null unless the reply fills it, so check before calling getAgreementVer.
         */
        public AgreementInfo agreementInfo;
    }

    /**
     * The terms currently in force; agreement_ver is their version.
     */
    public static class AgreementInfo {
        public String agreement_ver;

        /**
         * Returns the field as is, so an unset version comes back as null.
         */
        public String getAgreementVer() {
            return agreement_ver;
        }
    }

    @Override
    public Class<GetUserAgreementRequest> getRelateRequestClass() {
        return GetUserAgreementRequest.class;
    }
}
