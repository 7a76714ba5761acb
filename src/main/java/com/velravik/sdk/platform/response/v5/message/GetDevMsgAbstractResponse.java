/*
 * Answers GetDevMsgAbstractRequest, which getRelateRequestClass names; body holds unreadCountList,
 * a list of boxed Integer counts.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.GetDevMsgAbstractRequest;
import java.util.List;

public class GetDevMsgAbstractResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * The elements are boxed Integer values, so an entry can be null, and unboxing such an
         * entry into int throws NullPointerException.
         */
        public List<Integer> unreadCountList;
    }

    @Override
    public Class<GetDevMsgAbstractRequest> getRelateRequestClass() {
        return GetDevMsgAbstractRequest.class;
    }
}
