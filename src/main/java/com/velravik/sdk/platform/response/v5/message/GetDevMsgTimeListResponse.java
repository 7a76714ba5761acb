/*
 * Returns the days on which a device has messages, as an array of creation times for one msg_type.
 * is_over reports whether the query has finished, and next_start_time and next_end_time give the
 * window for the following query. The response is linked to GetDevMsgTimeListRequest.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.GetDevMsgTimeListRequest;

/**
 * 获取有消息的天
 */
public class GetDevMsgTimeListResponse extends BaseResponse {

    /**
     * "body": {
     * "msg_type": 1,
     * "is_over": 1
     * create_times:  [
     * 1421327154,
     * 1421327154
     * ]
     * "next_start_time": 1421327155,
     * "next_end_time": 1421359200
     * }
     */
    public Body body;

    @Override
    public Class<GetDevMsgTimeListRequest> getRelateRequestClass() {
        return GetDevMsgTimeListRequest.class;
    }

    public class Body {
        public int msg_type;


        /**
         * 0：未查询完  1：查询完
         */
        public int is_over;
        /**
         * Filled from the create_times array shown in the sample above.
         */
        public long[] create_times;

        /**
         * 下次查询起始时间
         */
        public long next_start_time;
        /**
         * 下次查询终止时间
         */
        public long next_end_time;
    }
}
