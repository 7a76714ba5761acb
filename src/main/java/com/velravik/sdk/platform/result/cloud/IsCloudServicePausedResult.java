/*
 * Copies the status integer from the pause-check response body during construction, and getStatus
 * returns it unchanged.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.IsCloudServicePausedResponse;

public class IsCloudServicePausedResult extends PlatformApiResult<IsCloudServicePausedResponse> {
    private int status;

    public IsCloudServicePausedResult(IsCloudServicePausedResponse response) {
        super(response);
        createBy(response);
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void createBy(IsCloudServicePausedResponse response) {
        status = response.body.status;
    }
}
