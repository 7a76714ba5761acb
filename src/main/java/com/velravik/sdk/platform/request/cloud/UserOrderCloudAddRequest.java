package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.Country;

public class UserOrderCloudAddRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String arg1;
        public int arg2;
        public String arg3;
        public int arg4;
        public int arg5;
        public int arg6;
        public Country arg7;
    }

    public UserOrderCloudAddRequest(int request_id, String arg1, int arg2, String arg3, int arg4, int arg5, int arg6, Country arg7) {
        super("UserOrderCloudAdd", request_id);
        body.arg1 = arg1;
        body.arg2 = arg2;
        body.arg3 = arg3;
        body.arg4 = arg4;
        body.arg5 = arg5;
        body.arg6 = arg6;
        body.arg7 = arg7;
    }
}
