package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.CheckMsgIsLinkRecordResponse;

public class CheckMsgIsLinkRecordResult extends PlatformApiResult<CheckMsgIsLinkRecordResponse> {

    public CheckMsgIsLinkRecordResult(CheckMsgIsLinkRecordResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(CheckMsgIsLinkRecordResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
