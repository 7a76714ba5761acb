/*
 * Nests three levels: the body list of the response, one Body entry per device, and ShareUserInfo
 * records inside each Body's shared_users list.
 */
package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import java.util.List;

/**
 * The users each device is shared with.
 */
public class GetDeviceSharedUserResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        public String device_id;
        public List<ShareUserInfo> shared_users;

        /**
         * ShareUserInfo is an inner class of the non-static Body, so each instance needs an
         * enclosing Body.
         */
        public class ShareUserInfo {
            public String user_id;
            public String user_name;
            public String user_like_name;
            public String photo_path;
            public long share_time;
            public int is_confirm;
        }
    }
}
