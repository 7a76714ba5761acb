package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.UserDeviceClipsResponse;

public class UserDeviceClipsListResult extends PlatformApiResult<UserDeviceClipsResponse> {
    private String userDeviceClipsResponse;
    private no userDeviceClipsTimelineInfo;
    public static class no {
    }

    public UserDeviceClipsListResult(UserDeviceClipsResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceClipsResponse response) {

    }

    public String getUserDeviceClipsResponse() {
        return userDeviceClipsResponse;
    }

    public no getUserDeviceClipsTimelineInfo() {
        return userDeviceClipsTimelineInfo;
    }
}
