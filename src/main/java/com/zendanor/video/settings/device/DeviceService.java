package com.zendanor.video.settings.device;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.DeviceBaseInfo;
import com.zendanor.video.marker.ModelMarker;

import rx.Observable;

/**
 * Device lookups keyed by a single device id; every method returns an Observable.
 */
public interface DeviceService extends ModelMarker {

    Observable<Device> getDevice(String deviceId);

    Observable<DeviceBaseInfo> getDeviceBaseInfo(String deviceId);

    Observable<Boolean> isStored(String deviceId);

}
