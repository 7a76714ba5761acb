/*
 * Reply to DeviceBaseInfoRequestV4; Body wraps a list of DeviceBaseInfo entries.
 */
package com.velravik.sdk.platform.response.deviceinfo.v4;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.entity.deviceinfo.DeviceBaseInfo;
import com.velravik.sdk.platform.request.deviceinfo.v4.DeviceBaseInfoRequestV4;
import java.util.List;

public class DeviceBaseInfoResponseV4 extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * No initializer, so null until set; body itself may also be null, so both need checks.
         */
        public List<DeviceBaseInfo> deviceBaseInfoList;
    }

    @Override
    public Class<DeviceBaseInfoRequestV4> getRelateRequestClass() {
        return DeviceBaseInfoRequestV4.class;
    }
}
