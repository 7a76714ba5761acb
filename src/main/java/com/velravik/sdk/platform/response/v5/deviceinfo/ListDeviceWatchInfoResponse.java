/*
 * Holds a body that lists Body entries, each with a user_id, a like_name and a long wh_start_time.
 */
package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import java.util.List;

public class ListDeviceWatchInfoResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        public String like_name;
        public String user_id;
        public long wh_start_time;
    }
}
