/*
 * Builds a UserSetPhoto request under a terminal id, with one photo string in its body.
 */
package com.velravik.sdk.platform.request.v5.userinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserSetPhotoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String photo;
    }

    public UserSetPhotoRequest(int terminal, String photo) {
        super("UserSetPhoto", terminal);
        body.photo = photo;
    }
}
