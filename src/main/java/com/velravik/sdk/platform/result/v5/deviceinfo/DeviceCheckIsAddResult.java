/*
 * Hands back the list of DeviceAddOnlineInfo entries from the response body, set by createBy
 * during construction.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.v5.DeviceAddOnlineInfo;
import com.velravik.sdk.platform.response.v5.deviceinfo.DeviceCheckIsAddResponse;
import java.util.List;

public class DeviceCheckIsAddResult extends PlatformApiResult<DeviceCheckIsAddResponse> {
    private List<DeviceAddOnlineInfo> infos;

    public DeviceCheckIsAddResult(DeviceCheckIsAddResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(DeviceCheckIsAddResponse response) {
        if (response == null || response.body == null) {
            return;
        }
        // The body's list is stored as is, so getInfos returns that same object; it is null if the
        // response or body was absent.
        infos = response.body.infos;
    }

    public List<DeviceAddOnlineInfo> getInfos() {
        return infos;
    }
}
