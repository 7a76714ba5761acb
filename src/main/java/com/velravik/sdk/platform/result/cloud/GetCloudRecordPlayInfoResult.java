/*
 * Wraps a UserDeviceGetRecordInfoResponse and exposes its list of play info entries, which
 * createBy fills during construction.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.response.cloud.UserDeviceGetRecordInfoResponse;
import java.util.List;

public class GetCloudRecordPlayInfoResult extends PlatformApiResult<UserDeviceGetRecordInfoResponse> {
    private List<CloudRecordPlayInfo> cloudRecordPlayInfoList;

    public GetCloudRecordPlayInfoResult(UserDeviceGetRecordInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceGetRecordInfoResponse response) {
        // A null response or body returns early, leaving cloudRecordPlayInfoList null for
        // getCloudRecordPlayInfoList.
        if (response == null || response.body == null) {
            return;
        }
        // The list is shared with the response body, not copied.
        cloudRecordPlayInfoList = response.body.cloudRecordPlayInfoList;
    }

    public List<CloudRecordPlayInfo> getCloudRecordPlayInfoList() {
        return cloudRecordPlayInfoList;
    }
}
