/*
 * Reply to UserDeviceRecordListRequest, where Body carries a list of CloudRecord entries.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.entity.cloud.CloudRecord;
import com.velravik.sdk.platform.request.cloud.UserDeviceRecordListRequest;
import java.util.List;

public class UserDeviceRecordListResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * Has no initializer, so it reads null until set; guard before looping.
         */
        public List<CloudRecord> cloudRecordList;
    }

    @Override
    public Class<UserDeviceRecordListRequest> getRelateRequestClass() {
        return UserDeviceRecordListRequest.class;
    }
}
