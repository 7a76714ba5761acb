/*
 * Holds a body that lists Body entries, each pairing a device_id string with an int online value.
 */
package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import java.util.List;

public class GetDeviceOnlineInfoResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        public String device_id;
        public int online;
    }
}
