/*
 * Builds a UserReg request under a terminal id. The body carries a user name, a password, an
 * entry_type string and a user type number.
 */
package com.velravik.sdk.platform.request.v5.reg;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.user.UserType;

public class UserRegRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String entry_type;
        public String password;
        public int type;
        public String user_name;
    }

    public UserRegRequest(int terminal, String user_name, UserType type, String password, String entry_type) {
        super("UserReg", terminal);
        body.user_name = user_name;
        // A null UserType is sent as 0; any other value is sent as its getValue() number.
        body.type = type == null ? 0 : type.getValue();
        body.password = password;
        body.entry_type = entry_type;
    }
}
