/*
 * Wraps the resume-service response and adds no fields of its own. The constructor calls createBy,
 * which reads nothing from the response.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.ResumeCloudServiceResponse;

public class ResumeCloudServiceResult extends PlatformApiResult<ResumeCloudServiceResponse> {
    public ResumeCloudServiceResult(ResumeCloudServiceResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(ResumeCloudServiceResponse response) {

    }
}
