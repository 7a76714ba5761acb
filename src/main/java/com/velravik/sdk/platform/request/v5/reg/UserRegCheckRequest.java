/*
 * Builds the "UserRegCheck" registration request from the phone code, user name, password,
 * verification code, location and agreement choice. It also reads the system language from the
 * global Velravik builder's context, so the SDK must be set up before this constructor runs.
 */
package com.velravik.sdk.platform.request.v5.reg;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.utils.LanguageUtil;

public class UserRegCheckRequest extends V5BaseRequest {
    public Body body;

    public UserRegCheckRequest(final int mesId, String phone_code, String user_name, String user_pass, String verification_code,
                               String location, boolean acceptAgreement, String agreement_ver) {
        super("UserRegCheck", mesId);
        body = new Body();
        body.phone_code = phone_code;
        body.user_name = user_name;
        body.user_pass = user_pass;
        body.verification_code = verification_code;
        // A null location is sent as the placeholder "," instead of being left out.
        body.location = location == null ? "," : location;
        // The boolean is encoded as 1 for accepted and 2 for not accepted, matching the Body field
        // comment.
        body.accept_agreement = acceptAgreement ? 1 : 2;
        body.agreement_ver = agreement_ver;
        // The agreement language is taken from the current system language, not from a parameter.
        body.agreement_lang = LanguageUtil.getCurrentSystemLanguage(Velravik.get().getBuilder().getContext());
    }

    public class Body {
        public String phone_code;
        public String user_name;
        public String user_pass;
        public String verification_code;
        public String location;
        public int accept_agreement; // 1-接受，2-不接受
        public String agreement_ver;
        public String agreement_lang;
    }
}
