/*
 * Answer of the merged message list: a body holding MergedMsg entries, each with an id, a type, a
 * title, content and a creation time. getRelateRequestClass points back to GetMergedDevMsgRequest.
 */
package com.velravik.sdk.dynamic;

import com.velravik.sdk.platform.base.BaseResponse;

import java.util.List;

/**
 * Answer of "GetMergedDevMsg".
 */
public class GetMergedDevMsgResponse extends BaseResponse {
    public Body body;

    public static class Body {
        public List<MergedMsg> msg_list;
    }

    public static class MergedMsg {
        public String msg_id;
        public int msg_type;
        public String title;
        public String content;
        public long create_time;
    }

    @Override
    public Class getRelateRequestClass() {
        return GetMergedDevMsgRequest.class;
    }
}
