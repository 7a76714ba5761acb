/*
 * Exposes the device base info list carried in a V4 response body, taken by createBy when the
 * constructor runs.
 */
package com.velravik.sdk.platform.result.deviceinfo.v4;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.deviceinfo.DeviceBaseInfo;
import com.velravik.sdk.platform.response.deviceinfo.v4.DeviceBaseInfoResponseV4;
import java.util.List;

public class DeviceBaseInfoResultV4 extends PlatformApiResult<DeviceBaseInfoResponseV4> {
    private List<DeviceBaseInfo> deviceBaseInfoList;

    public DeviceBaseInfoResultV4(DeviceBaseInfoResponseV4 response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(DeviceBaseInfoResponseV4 response) {
        // No reset here: with a null response or body the list stays null on construction, or
        // keeps an earlier value on a repeat call.
        if (response == null || response.body == null) {
            return;
        }
        deviceBaseInfoList = response.body.deviceBaseInfoList;
    }

    public List<DeviceBaseInfo> getDeviceBaseInfoList() {
        return deviceBaseInfoList;
    }
}
