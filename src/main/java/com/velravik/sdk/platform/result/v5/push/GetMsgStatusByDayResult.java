/*
 * Exposes the body list of a by-day message status response as the result's list of message flag
 * entities.
 */
package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.v5.MsgFlagEntity;
import com.velravik.sdk.platform.response.v5.push.GetMsgStatusByDayResponse;

import java.util.List;

public class GetMsgStatusByDayResult extends PlatformApiResult<GetMsgStatusByDayResponse> {

    List<MsgFlagEntity> msgFlagEntities;

    public GetMsgStatusByDayResult(GetMsgStatusByDayResponse response) {
        super(response);
        createBy(response);
    }

    public List<MsgFlagEntity> getMsgFlagEntities() {
        return msgFlagEntities;
    }

    @Override
    public void createBy(GetMsgStatusByDayResponse response) {
        if (response != null) {
            // The field points at the same list object as the response, so a change made through
            // either one shows in both. A null response leaves the field null.
            msgFlagEntities = response.body;
        }
    }

}
