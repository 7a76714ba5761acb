/*
 * Reads the creation time and answer status of a call from a VoIP state response, converting the
 * numeric status with MsgStatus.getMsgStatus. createBy runs from the constructor.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.velravik.sdk.platform.response.v5.message.GetVoipStateResponse;

/**
 * State of the latest call of a device: when it was made and how it was answered.
 */
public class GetVoipStateResult extends PlatformApiResult<GetVoipStateResponse> {
    private long createtime;
    /**
     * Without a body, createtime stays 0 and the status stays NO_ANSWER, so a failed response
     * reads as an unanswered call.
     */
    private MsgStatus msgStatus = MsgStatus.NO_ANSWER;

    public GetVoipStateResult(GetVoipStateResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetVoipStateResponse response) {
        if (response == null || response.body == null) {
            return;
        }
        createtime = response.body.createtime;
        msgStatus = MsgStatus.getMsgStatus(response.body.status);
    }

    public long getCreatetime() {
        return createtime;
    }

    public MsgStatus getMsgStatus() {
        return msgStatus;
    }
}
