/*
 * Wraps a GetStatisticalCloudInfoResponse without pulling any fields from it; createBy is an empty
 * override.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GetStatisticalCloudInfoResponse;

public class GetStatisticalCloudInfoResult extends PlatformApiResult<GetStatisticalCloudInfoResponse> {

    /**
     * Runs the base constructor first, then createBy, which here changes nothing.
     */
    public GetStatisticalCloudInfoResult(GetStatisticalCloudInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetStatisticalCloudInfoResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
