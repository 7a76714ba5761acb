/*
 * Answers GetMsgStatusByDayRequest, which getRelateRequestClass names; body holds a list of
 * MsgFlagEntity entries directly rather than a wrapper object.
 */
package com.velravik.sdk.platform.response.v5.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.entity.v5.MsgFlagEntity;
import com.velravik.sdk.platform.request.v5.push.GetMsgStatusByDayRequest;
import java.util.List;

public class GetMsgStatusByDayResponse extends BaseResponse {
    /**
     * This list stays null until assigned, which is a different state from an empty list.
     */
    public List<MsgFlagEntity> body;

    public class Body {
    }

    @Override
    public Class<GetMsgStatusByDayRequest> getRelateRequestClass() {
        return GetMsgStatusByDayRequest.class;
    }
}
