package com.zendanor.video.settings.device;

import com.velravik.sdk.platform.entity.deviceinfo.DeviceBaseInfo;
import com.velravik.sdk.platform.result.deviceinfo.v4.DeviceBaseInfoResultV4;

import g.d.A;
import g.na;

import java.util.List;

class DeviceBaseInfoMapper implements A<DeviceBaseInfoResultV4, na<DeviceBaseInfo>> {
    final DeviceServiceImpl service;

    DeviceBaseInfoMapper(final DeviceServiceImpl service) {
        this.service = service;
    }

    @Override
    public na<DeviceBaseInfo> call(final DeviceBaseInfoResultV4 result) {
        final List<DeviceBaseInfo> deviceBaseInfoList = result.getDeviceBaseInfoList();
        na<DeviceBaseInfo> error;
        if (deviceBaseInfoList == null || deviceBaseInfoList.isEmpty()) {
            error = na.error(new Throwable("get device base info fail"));
        }
        else {
            error = na.just(deviceBaseInfoList.get(0));
        }
        return error;
    }
}
