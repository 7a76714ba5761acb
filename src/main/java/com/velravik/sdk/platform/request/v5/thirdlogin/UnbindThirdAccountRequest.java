/*
 * Builds an UnbindThirdAccount request under a terminal id. Its body holds an account type number:
 * getType() when a type is given, or 0 when it is null.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.entity.v5.AccountType;

public class UnbindThirdAccountRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int type;
    }

    public UnbindThirdAccountRequest(int terminal, AccountType type) {
        super("UnbindThirdAccount", terminal);
        body.type = type == null ? 0 : type.getType();
    }
}
