/*
 * Builds a UserInfos request under a terminal id. Its body holds two lists, user names and user
 * ids, and both list references are stored as given.
 */
package com.velravik.sdk.platform.request.v5.userinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class UserInfosRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> user_ids;
        public List<String> user_names;
    }

    public UserInfosRequest(int terminal, List<String> user_names, List<String> user_ids) {
        super("UserInfos", terminal);
        body.user_names = user_names;
        body.user_ids = user_ids;
    }
}
