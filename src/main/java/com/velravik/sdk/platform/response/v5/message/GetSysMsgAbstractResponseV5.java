/*
 * Answers GetSysMsgAbstractRequestV5; body holds an unread_count and a last_msg, which reuses the
 * Body type of GetSysMsgListResponseV5.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.GetSysMsgAbstractRequestV5;

public class GetSysMsgAbstractResponseV5 extends BaseResponse {
    public Body body;

    public class Body {
        public GetSysMsgListResponseV5.Body last_msg;
        /**
         * This is a primitive int, so it reads 0 when it is never set.
         */
        public int unread_count;
    }

    @Override
    public Class<GetSysMsgAbstractRequestV5> getRelateRequestClass() {
        return GetSysMsgAbstractRequestV5.class;
    }
}
