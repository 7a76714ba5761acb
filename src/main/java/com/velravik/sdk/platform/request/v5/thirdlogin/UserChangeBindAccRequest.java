/*
 * Builds a UserChangeBindAcc request under a terminal id. The body carries a raw int third_type, a
 * code and a last_check_code, each stored as given.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserChangeBindAccRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String code;
        public String last_check_code;
        public int third_type;
    }

    public UserChangeBindAccRequest(int terminal, int third_type, String code, String last_check_code) {
        super("UserChangeBindAcc", terminal);
        body.third_type = third_type;
        body.code = code;
        body.last_check_code = last_check_code;
    }
}
