/*
 * Turns an agreement check response into an accepted flag and an AgreementInfo built from the
 * body's version and link fields. createBy, called from the constructor, sets both together.
 */
package com.velravik.sdk.platform.result.v5.userinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.v5.AgreementInfo;
import com.velravik.sdk.platform.response.v5.userinfo.UserAgreementCheckResponse;

public class UserAgreementCheckResult extends PlatformApiResult<UserAgreementCheckResponse> {

    private int mAcceptAgreement;
    private AgreementInfo mAgreementInfo;

    public UserAgreementCheckResult(UserAgreementCheckResponse response) {
        super(response);
        createBy(response);
    }

    /**
     * Example: a stored flag of 1 gives true, while 0 or 2 give false. A null response or body
     * also gives false, because the int stays 0.
     */
    public boolean getAcceptAgreement() {
        return mAcceptAgreement == 1;
    }

    public AgreementInfo getAgreementInfo() {
        return mAgreementInfo;
    }

    @Override
    public void createBy(UserAgreementCheckResponse response) {
        if (response != null) {
            UserAgreementCheckResponse.Body body = response.body;
            if (body != null) {
                mAcceptAgreement = body.accept_agreement;
                // Each call makes a new AgreementInfo. With a null body none is made, and
                // getAgreementInfo returns null.
                mAgreementInfo = new AgreementInfo();
                mAgreementInfo.setAgreementVer(body.agreement_ver);
                mAgreementInfo.setAgreementUrl(body.agreement_url_scroll);
                mAgreementInfo.setAgreementTermUrl(body.agreement_term_url);
                mAgreementInfo.setAgreementPrivacyUrl(body.agreement_privacy_url);
                mAgreementInfo.setNow_agreement_ver(body.now_agreement_ver);
            }
        }
    }
}
