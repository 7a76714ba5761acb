/*
 * Builds a UserGetLike request for one page; page and perpage are copied into Body as given
 * without checks.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserGetLikeRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int page;
        public int perpage;
    }

    public UserGetLikeRequest(int user_id, int page, int perpage) {
        super("UserGetLike", user_id);
        body.page = page;
        body.perpage = perpage;
    }
}
