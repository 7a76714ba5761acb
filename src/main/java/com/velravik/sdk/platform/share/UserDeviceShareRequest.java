package com.velravik.sdk.platform.share;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

/**
 * Builds the v5 "UserDeviceShare" request for an app id, putting the caller's list of Share
 * entries into its body.
 */
public class UserDeviceShareRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<Share> shares;
    }
    /**
     * One share entry: a device id, a user name with its phone code, and an int action.
     */
    public static class Share {
        public int action;
        public String device_id;
        public String phone_code;
        public String user_name;
    }

    public UserDeviceShareRequest(int app_id, List<Share> shares) {
        super("UserDeviceShare", app_id);
        body.shares = shares;
    }
}
