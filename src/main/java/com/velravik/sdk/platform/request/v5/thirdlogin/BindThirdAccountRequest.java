/*
 * Builds a BindThirdAccount request under a terminal id. The body carries an account type number,
 * a code and a raw int third_type.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.entity.v5.AccountType;

public class BindThirdAccountRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String code;
        public int third_type;
        public int type;
    }

    public BindThirdAccountRequest(int terminal, AccountType type, String code, int third_type) {
        super("BindThirdAccount", terminal);
        // A null AccountType is sent as 0; any other value is sent as its getType() number.
        body.type = type == null ? 0 : type.getType();
        body.code = code;
        body.third_type = third_type;
    }
}
