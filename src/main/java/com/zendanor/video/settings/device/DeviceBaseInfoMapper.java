/*
 * flatMap step that turns a base-info result into one device: it emits only the first entry of the
 * result's list and drops any later entries.
 */
package com.zendanor.video.settings.device;

import com.velravik.sdk.platform.entity.deviceinfo.DeviceBaseInfo;
import com.velravik.sdk.platform.result.deviceinfo.v4.DeviceBaseInfoResultV4;

import rx.functions.Func1;
import rx.Observable;

import java.util.List;

class DeviceBaseInfoMapper implements Func1<DeviceBaseInfoResultV4, Observable<DeviceBaseInfo>> {
    final DeviceServiceImpl service;

    DeviceBaseInfoMapper(final DeviceServiceImpl service) {
        this.service = service;
    }

    @Override
    public Observable<DeviceBaseInfo> call(final DeviceBaseInfoResultV4 result) {
        final List<DeviceBaseInfo> deviceBaseInfoList = result.getDeviceBaseInfoList();
        Observable<DeviceBaseInfo> error;
        // A null or empty list becomes an error Observable with the message "get device base info
        // fail", which ends the stream without emitting.
        if (deviceBaseInfoList == null || deviceBaseInfoList.isEmpty()) {
            error = Observable.error(new Throwable("get device base info fail"));
        }
        else {
            error = Observable.just(deviceBaseInfoList.get(0));
        }
        return error;
    }
}
