package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetPayWebServersRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int arg1;
        public int arg2;
    }

    public GetPayWebServersRequest(int dana_id, int arg1, int arg2) {
        super("GetPayWebServers", dana_id);
        body.arg1 = arg1;
        body.arg2 = arg2;
    }
}
