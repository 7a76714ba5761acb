/*
 * Turns a DeviceGetCloudStateResponse, whose body is a list, into CloudStateInfo objects, one per
 * entry in the same order, each state decoded through CloudState.getCloudState.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.constant.cloud.CloudState;
import com.velravik.sdk.platform.entity.cloud.CloudStateInfo;
import com.velravik.sdk.platform.response.cloud.DeviceGetCloudStateResponse;
import java.util.ArrayList;
import java.util.List;

public class GetCloudStateResult extends PlatformApiResult<DeviceGetCloudStateResponse> {
    private List<CloudStateInfo> cloudStates = new ArrayList<>();

    public GetCloudStateResult(DeviceGetCloudStateResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(DeviceGetCloudStateResponse response) {
        // Starts from a fresh list, so a second call replaces the earlier entries instead of
        // appending; null input then yields an empty list, never null.
        cloudStates = new ArrayList<>();
        if (response == null || response.body == null) {
            return;
        }
        // For example, two body entries give two CloudStateInfo objects in that order.
        for (DeviceGetCloudStateResponse.Body body : response.body) {
            CloudStateInfo info = new CloudStateInfo();
            info.setDeviceId(body.device_id);
            info.setChannel(body.chan_no);
            info.setCloudState(CloudState.getCloudState(body.state));
            cloudStates.add(info);
        }
    }

    public List<CloudStateInfo> getCloudStates() {
        return cloudStates;
    }
}
