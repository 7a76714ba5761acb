package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.cloud.MsgSecurityToken;
import com.velravik.sdk.platform.response.cloud.GetMsgSecurityTokensResponse;

import java.util.List;

public class GetMsgSecurityTokensResult extends PlatformApiResult<GetMsgSecurityTokensResponse> {


    List<MsgSecurityToken> msgSecurityTokens;

    public GetMsgSecurityTokensResult(GetMsgSecurityTokensResponse getMsgSecurityTokensResponse) {
        super(getMsgSecurityTokensResponse);
        createBy(getMsgSecurityTokensResponse);
    }

    public List<MsgSecurityToken> getMsgSecurityTokens() {
        return msgSecurityTokens;
    }

    @Override
    public void createBy(GetMsgSecurityTokensResponse response) {
        if(response != null){
            msgSecurityTokens = response.body;
        }
    }
}
