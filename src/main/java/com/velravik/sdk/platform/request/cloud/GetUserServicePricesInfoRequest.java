package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.Country;

public class GetUserServicePricesInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int arg1;
        public int arg2;
        public int arg3;
        public Country arg4;
        public int arg5;
    }

    public GetUserServicePricesInfoRequest(int request_id, int arg1, int arg2, int arg3, Country arg4, int arg5) {
        super("GetUserServicePricesInfo", request_id);
        body.arg1 = arg1;
        body.arg2 = arg2;
        body.arg3 = arg3;
        body.arg4 = arg4;
        body.arg5 = arg5;
    }
}
