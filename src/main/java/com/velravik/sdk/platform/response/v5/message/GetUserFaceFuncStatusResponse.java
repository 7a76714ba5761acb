/*
 * Lists the face function status for each device, with facer_status kept as a string.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;

import java.util.List;

public class GetUserFaceFuncStatusResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        public String device_id;
        public String facer_status;
    }

}
