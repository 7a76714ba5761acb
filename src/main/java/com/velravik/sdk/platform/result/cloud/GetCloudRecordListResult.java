/*
 * Wraps a UserDeviceRecordListResponse and exposes the body's cloud record list, which createBy
 * pulls out during construction.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.cloud.CloudRecord;
import com.velravik.sdk.platform.response.cloud.UserDeviceRecordListResponse;
import java.util.List;

public class GetCloudRecordListResult extends PlatformApiResult<UserDeviceRecordListResponse> {
    private List<CloudRecord> cloudRecordList;

    public GetCloudRecordListResult(UserDeviceRecordListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceRecordListResponse response) {
        // A null response or body leaves cloudRecordList null, and the getter then returns that
        // null.
        if (response == null || response.body == null) {
            return;
        }
        // Stores the same list object, not a copy.
        cloudRecordList = response.body.cloudRecordList;
    }

    public List<CloudRecord> getCloudRecordList() {
        return cloudRecordList;
    }
}
