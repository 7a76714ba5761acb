/*
 * Carries the cloud speed reply, which is a list of video URLs plus next_start_time, and ties
 * itself to GetCloudSpeedRequest through getRelateRequestClass().
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetCloudSpeedRequest;

import java.util.List;

public class GetCloudSpeedResponse extends BaseResponse {
    public CloudSpeed body;

    @Override
    public Class<GetCloudSpeedRequest> getRelateRequestClass() {
        return GetCloudSpeedRequest.class;
    }

    public class CloudSpeed {
        public List<String> video_url;
        public long next_start_time;
    }
}
