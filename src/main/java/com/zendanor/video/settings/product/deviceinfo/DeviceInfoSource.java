/*
 * Contract the presenters use to fetch device data as RxJava observables: the cached Device, a
 * user's device detail info, and one device's base info such as maker, model and serial.
 */
package com.zendanor.video.settings.product.deviceinfo;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.DeviceBaseInfo;
import com.velravik.sdk.platform.result.v5.deviceinfo.UserDeviceDetailInfoResult;

import rx.Observable;

public interface DeviceInfoSource {
    Observable<Device> getDevice(String deviceId);
    Observable<UserDeviceDetailInfoResult> getDeviceDetailInfo(int accessToken, String userId);
    Observable<DeviceBaseInfo> getDeviceBaseInfo(String deviceId);
}
