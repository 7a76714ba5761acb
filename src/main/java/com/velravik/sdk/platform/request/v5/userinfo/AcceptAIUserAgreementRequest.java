/*
 * Builds the "AcceptUserAiAgreement" request that records whether the user accepted a given
 * version of the AI privacy agreement. The agreement language comes from the system language
 * through the global Velravik builder's context.
 */
package com.velravik.sdk.platform.request.v5.userinfo;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.utils.LanguageUtil;

/**
 * Description: 接受AI隐私协议
 */
public class AcceptAIUserAgreementRequest extends V5BaseRequest {
    public Body body;
    public AcceptAIUserAgreementRequest(int msgId, boolean acceptAgreement, String agreement_ver) {
        super("AcceptUserAiAgreement", msgId);
        body = new Body();
        // true becomes 1 and false becomes 2, as the Body field comment lists.
        body.accept_agreement = acceptAgreement ? 1 : 2;
        body.agreement_ver = agreement_ver;
        // The language is not a parameter, so the SDK must be set up before this runs.
        body.agreement_lang = LanguageUtil.getCurrentSystemLanguage(Velravik.get().getBuilder().getContext());
    }

    private class Body {
        public int accept_agreement; // 1-接受，2-未接受
        public String agreement_ver;
        public String agreement_lang;
    }
}
