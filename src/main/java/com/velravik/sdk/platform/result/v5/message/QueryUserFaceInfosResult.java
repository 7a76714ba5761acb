package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.QueryUserFaceInfosResponse;

public class QueryUserFaceInfosResult extends PlatformApiResult<QueryUserFaceInfosResponse> {

    public QueryUserFaceInfosResult(QueryUserFaceInfosResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(QueryUserFaceInfosResponse response) {

    }
}
