package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.GetVoipStateResponse;

public class GetVoipStateResult extends PlatformApiResult<GetVoipStateResponse> {

    public GetVoipStateResult(GetVoipStateResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetVoipStateResponse response) {

    }
}
