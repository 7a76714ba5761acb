/*
 * Wraps a device-message status response and exposes only its status code, converted through
 * MsgStatus.getMsgStatus. The constructor runs createBy right after the base constructor.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgStatusResponse;

import java.util.List;

public class GetDevMsgStatusResult extends PlatformApiResult<GetDevMsgStatusResponse> {
    MsgStatus status;
    List<GetDevMsgStatusResponse.StatusInfo> statusInfos;
    public GetDevMsgStatusResult(GetDevMsgStatusResponse response) {
        super(response);
        createBy(response);
    }

    public MsgStatus getMsgStatus(){
        return status;
    }

    @Override
    public void createBy(GetDevMsgStatusResponse response) {
        // Reads response.body without a null check, so the response and its body must both be
        // present when this result is built.
        status = MsgStatus.getMsgStatus(response.body.status);
    }
}
