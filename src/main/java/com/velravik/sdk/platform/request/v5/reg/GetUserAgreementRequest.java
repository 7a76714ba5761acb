/*
 * Builds a GetUserAgreement request under a terminal id, with only a version string in its body.
 */
package com.velravik.sdk.platform.request.v5.reg;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetUserAgreementRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String version;
    }

    public GetUserAgreementRequest(int terminal, String version) {
        super("GetUserAgreement", terminal);
        body.version = version;
    }
}
