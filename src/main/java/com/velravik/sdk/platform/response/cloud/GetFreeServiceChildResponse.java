/*
 * Holds one service's id, name, state, type, num, space size and time length as fields on the
 * response itself, alongside an empty body.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;

public class GetFreeServiceChildResponse extends BaseResponse {
    public int num;
    public String service_id;
    public String service_name;
    public int service_state;
    public int service_type;
    public int space_size;
    public String time_len;
    public Body body;

    public class Body {
    }
}
