/*
 * Holds the reply to UserDeviceGetRecordInfoRequest; Body wraps a list of CloudRecordPlayInfo
 * entries.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.request.cloud.UserDeviceGetRecordInfoRequest;
import java.util.List;

public class UserDeviceGetRecordInfoResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * Left null when never assigned; an empty list and a null list are different states for
         * callers to handle.
         */
        public List<CloudRecordPlayInfo> cloudRecordPlayInfoList;
    }

    @Override
    public Class<UserDeviceGetRecordInfoRequest> getRelateRequestClass() {
        return UserDeviceGetRecordInfoRequest.class;
    }
}
