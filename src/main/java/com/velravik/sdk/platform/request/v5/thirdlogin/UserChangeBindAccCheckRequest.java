/*
 * Builds a UserChangeBindAccCheck request under a terminal id, with one check_code in its body.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserChangeBindAccCheckRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String check_code;
    }

    public UserChangeBindAccCheckRequest(int terminal, String check_code) {
        super("UserChangeBindAccCheck", terminal);
        body.check_code = check_code;
    }
}
