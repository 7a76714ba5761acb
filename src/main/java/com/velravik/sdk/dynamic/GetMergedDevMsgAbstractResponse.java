/*
 * Body of the merged message summary: a cid, its unread count and the last time.
 * getRelateRequestClass ties it to GetMergedDevMsgAbstractRequest.
 */
package com.velravik.sdk.dynamic;

import com.velravik.sdk.platform.base.BaseResponse;

/**
 * Answer of "GetMergedDevMsgAbstract".
 */
public class GetMergedDevMsgAbstractResponse extends BaseResponse {
    public Body body;

    public static class Body {
        public String cid;
        public int unread_count;
        public long last_time;
    }

    @Override
    public Class getRelateRequestClass() {
        return GetMergedDevMsgAbstractRequest.class;
    }
}
