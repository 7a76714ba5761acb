/*
 * Builds a UserLogin request and gives the base constructor only the operation name. The body
 * carries the user name and password, a login type number, client_id, redirect_uri, code, state
 * and an int terminal_check, copied from the arguments.
 */
package com.velravik.sdk.platform.request.v5.userlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.user.UserType;

public class UserLoginRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String client_id;
        public String code;
        public String redirect_uri;
        public String state;
        public int terminal_check;
        public int type;
        public String user_name;
        public String user_pass;
    }

    public UserLoginRequest(String user_name, String user_pass, UserType type, String client_id, String redirect_uri, String code, int terminal_check, String state) {
        super("UserLogin");
        body.user_name = user_name;
        body.user_pass = user_pass;
        // A null UserType is sent as 0; any other value is sent as its getValue() number. For
        // example, null gives type 0.
        body.type = type == null ? 0 : type.getValue();
        body.client_id = client_id;
        body.redirect_uri = redirect_uri;
        body.code = code;
        body.terminal_check = terminal_check;
        body.state = state;
    }
}
