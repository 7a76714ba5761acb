/*
 * Builds a UserAgreementCheck request under a terminal id, with only a version string in its body.
 */
package com.velravik.sdk.platform.request.v5.userinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserAgreementCheckRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String version;
    }

    public UserAgreementCheckRequest(int terminal, String version) {
        super("UserAgreementCheck", terminal);
        body.version = version;
    }
}
