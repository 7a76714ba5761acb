/*
 * Builds a CommonDeviceRecord request under a terminal id, with a user type number, a code and a
 * sign in the body.
 */
package com.velravik.sdk.platform.request.v5.reg;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.user.UserType;

public class CommonDeviceRecordRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String code;
        public String sign;
        public int type;
    }

    public CommonDeviceRecordRequest(int terminal, UserType type, String code, String sign) {
        super("CommonDeviceRecord", terminal);
        // A null UserType is sent as 0; any other value is sent as its getValue() number.
        body.type = type == null ? 0 : type.getValue();
        body.code = code;
        body.sign = sign;
    }
}
