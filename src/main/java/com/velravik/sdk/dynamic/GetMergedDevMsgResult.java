/*
 * Takes the message list out of a GetMergedDevMsgResponse, running createBy from the constructor
 * after super. The list reference is kept as it is, not copied, so getMsgList shares it with the
 * response. With a null response or body, the list stays null.
 */
package com.velravik.sdk.dynamic;

import com.velravik.sdk.platform.base.PlatformApiResult;

import java.util.List;

/**
 * Result of "GetMergedDevMsg".
 */
public class GetMergedDevMsgResult extends PlatformApiResult<GetMergedDevMsgResponse> {
    private List<GetMergedDevMsgResponse.MergedMsg> msgList;

    public GetMergedDevMsgResult(GetMergedDevMsgResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetMergedDevMsgResponse response) {
        if (response == null || response.body == null) {
            return;
        }
        msgList = response.body.msg_list;
    }

    public List<GetMergedDevMsgResponse.MergedMsg> getMsgList() {
        return msgList;
    }
}
