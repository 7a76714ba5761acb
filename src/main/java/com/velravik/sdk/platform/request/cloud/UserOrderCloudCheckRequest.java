package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.TradeStatus;

public class UserOrderCloudCheckRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String arg1;
        public String arg10;
        public TradeStatus arg2;
        public String arg3;
        public String arg4;
        public String arg5;
        public String arg6;
        public String arg7;
        public String arg8;
        public String arg9;
    }

    public UserOrderCloudCheckRequest(int request_id, String arg1, TradeStatus arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10) {
        super("UserOrderCloudCheck", request_id);
        body.arg1 = arg1;
        body.arg2 = arg2;
        body.arg3 = arg3;
        body.arg4 = arg4;
        body.arg5 = arg5;
        body.arg6 = arg6;
        body.arg7 = arg7;
        body.arg8 = arg8;
        body.arg9 = arg9;
        body.arg10 = arg10;
    }
}
