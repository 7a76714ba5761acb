/*
 * Wraps, under body, a list of DeviceAddOnlineInfo entries; infos stays null until something
 * assigns it.
 */
package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.entity.v5.DeviceAddOnlineInfo;
import java.util.List;

public class DeviceCheckIsAddResponse extends BaseResponse {
    public Body body;

    public class Body {
        public List<DeviceAddOnlineInfo> infos;
    }
}
