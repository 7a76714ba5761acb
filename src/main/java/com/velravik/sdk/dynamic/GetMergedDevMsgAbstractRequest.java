package com.velravik.sdk.dynamic;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * v5 "GetMergedDevMsgAbstract": the unread count and latest message time of a device, by message type.
 */
public class GetMergedDevMsgAbstractRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int type;
        public String cid;
        public int mtn;
        public long atimestamp;
        public int page_count;
    }

    public GetMergedDevMsgAbstractRequest(int type, String cid, int mtn, long atimestamp, int pageCount) {
        super("GetMergedDevMsgAbstract");
        body.type = type;
        body.cid = cid;
        body.mtn = mtn;
        body.atimestamp = atimestamp;
        body.page_count = pageCount;
    }
}
