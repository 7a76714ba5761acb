package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.response.device.UserDeviceListResponse;
import java.util.List;

public class GetDeviceListResult extends PlatformApiResult<UserDeviceListResponse> {
    private List<String> deviceIds;
    private List<Device> deviceList;

    public GetDeviceListResult(UserDeviceListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceListResponse response) {
        if (response == null || response.body == null) {
            return;
        }
        deviceIds = response.body.deviceIds;
        deviceList = response.body.deviceList;
    }

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public List<Device> getDeviceList() {
        return deviceList;
    }
}
