package com.zendanor.video.settings.device;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.DeviceBaseInfo;
import com.zendanor.video.marker.MarkerOne;

import g.na;

/**
 * Device lookups keyed by a single device id; every method returns an na.
 */
public interface DeviceService extends MarkerOne {

    na<Device> getDevice4(String deviceId);

    na<DeviceBaseInfo> getDeviceBaseInfo2(String deviceId);

    na<Boolean> isStored(String deviceId);

}
