package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.QueryDevMsgIdsInfosResponse;

public class QueryDevMsgIdsInfosResult extends PlatformApiResult<QueryDevMsgIdsInfosResponse> {

    public QueryDevMsgIdsInfosResult(QueryDevMsgIdsInfosResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(QueryDevMsgIdsInfosResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
