/*
 * Response type with an empty body, linked back to CheckMsgIsLinkRecordRequest through
 * getRelateRequestClass.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.CheckMsgIsLinkRecordRequest;

public class CheckMsgIsLinkRecordResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<CheckMsgIsLinkRecordRequest> getRelateRequestClass() {
        return CheckMsgIsLinkRecordRequest.class;
    }
}
