/*
 * Builds a UserSetLikeName request under a terminal id, with one alias_name in its body.
 */
package com.velravik.sdk.platform.request.v5.userinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserSetLikeNameRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String alias_name;
    }

    public UserSetLikeNameRequest(int terminal, String alias_name) {
        super("UserSetLikeName", terminal);
        body.alias_name = alias_name;
    }
}
