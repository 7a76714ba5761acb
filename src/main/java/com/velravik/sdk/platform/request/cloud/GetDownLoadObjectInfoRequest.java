package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class GetDownLoadObjectInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> arg1;
        public int arg2;
        public int arg3;
    }

    public GetDownLoadObjectInfoRequest(int request_id, List<String> arg1, int arg2, int arg3) {
        super("GetDownLoadObjectInfo", request_id);
        body.arg1 = arg1;
        body.arg2 = arg2;
        body.arg3 = arg3;
    }
}
