/*
 * Keeps the body of a cloud clip response and its timeline list, both filled by createBy, which
 * runs from the constructor.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.UserDeviceClipsResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a device's cloud clip timeline.
 */
public class UserDeviceClipsListResult extends PlatformApiResult<UserDeviceClipsResponse> {
    private UserDeviceClipsResponse.Body userDeviceClipsResponse;
    /**
     * Starts empty, so getUserDeviceClipsTimelineInfo never returns null: the list stays empty
     * without a body or when timeline_info is null.
     */
    private List<UserDeviceClipsResponse.TimelineInfo> userDeviceClipsTimelineInfo = new ArrayList<>();

    public UserDeviceClipsListResult(UserDeviceClipsResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceClipsResponse response) {
        if (response == null || response.body == null) {
            return;
        }
        userDeviceClipsResponse = response.body;
        if (response.body.timeline_info != null) {
            // The field holds the response's own list object, so changes made through this getter
            // also show in the body that getUserDeviceClipsResponse returns.
            userDeviceClipsTimelineInfo = response.body.timeline_info;
        }
    }

    public UserDeviceClipsResponse.Body getUserDeviceClipsResponse() {
        return userDeviceClipsResponse;
    }

    public List<UserDeviceClipsResponse.TimelineInfo> getUserDeviceClipsTimelineInfo() {
        return userDeviceClipsTimelineInfo;
    }
}
