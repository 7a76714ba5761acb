/*
 * Builds the "UserAiAgreementCheck" request that checks the AI privacy agreement status for one
 * language.
 */
package com.velravik.sdk.platform.request.v5.userinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * Description: 检查AI隐私协议
 */
public class UserAIAgreementCheckRequest extends V5BaseRequest {
    public Body body;
    public UserAIAgreementCheckRequest(int msgId, String agreementLang) {
        super("UserAiAgreementCheck", msgId);
        body = new Body();
        // The agreementLang argument is sent under the key app_lang.
        body.app_lang = agreementLang;
    }

    private class Body {
        public String app_lang;
    }
}
