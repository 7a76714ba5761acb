package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GetStatisticalCloudInfoResponse;

public class GetStatisticalCloudInfoResult extends PlatformApiResult<GetStatisticalCloudInfoResponse> {

    public GetStatisticalCloudInfoResult(GetStatisticalCloudInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetStatisticalCloudInfoResponse response) {
        if (response == null || response.body == null) {
            return;
        }
    }
}
