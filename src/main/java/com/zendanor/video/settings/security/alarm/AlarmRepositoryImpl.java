/*
 * Looks up devices in the shared device cache and fetches their alarm settings through the device
 * SDK command interface, failing at once when the device is unknown.
 */
package com.zendanor.video.settings.security.alarm;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetAlarmRequest;
import com.velravik.sdk.device.service.response.GetAlarmResponse;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

import rx.Observable;

public class AlarmRepositoryImpl implements AlarmRepository{
    @Override
    public Device getDevice(String inDevice) {
        return DeviceCache.getInstance().getDevice(inDevice);
    }

    @Override
    public Observable<GetAlarmResponse> getAlarm(String deviceId,int channelId) {
        Device device = getDevice(deviceId);//获取设备对象

        // An unknown id yields an error observable rather than null, so subscribers get onError
        // instead of a crash.
        if (device == null) {
            return Observable.error(new Exception());
        }

        GetAlarmRequest req = new GetAlarmRequest();
        req.setCh_no(channelId);
        return Velravik.get().getDeviceSdk().command().getAlarm(device.getCmdDeviceInfo(), req);
    }
}
