/*
 * Builds a CommonDeviceRecordCheck request under a terminal id. Its body carries a code, a random
 * string, a version and a phone sign, which the constructor takes in that order, not in the order
 * the fields are declared.
 */
package com.velravik.sdk.platform.request.v5.reg;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class CommonDeviceRecordCheckRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String code;
        public String phone_sign;
        public String random;
        public String version;
    }

    public CommonDeviceRecordCheckRequest(int terminal, String code, String random, String version, String phone_sign) {
        super("CommonDeviceRecordCheck", terminal);
        body.code = code;
        body.random = random;
        body.version = version;
        body.phone_sign = phone_sign;
    }
}
