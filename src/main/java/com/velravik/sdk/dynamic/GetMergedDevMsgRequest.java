package com.velravik.sdk.dynamic;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * v5 "GetMergedDevMsg": the messages of a device merged into one list.
 */
public class GetMergedDevMsgRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int type;
        public String cid;
    }

    public GetMergedDevMsgRequest(int type, String cid) {
        super("GetMergedDevMsg");
        body.type = type;
        body.cid = cid;
    }
}
