/*
 * Rx mapping step that collects each device's id in list order; a null device list yields an empty
 * list rather than null.
 */
package com.zendanor.video.cloud;

import com.velravik.sdk.platform.entity.device.Device;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

final class DevicesToIds implements Func1<List<Device>, List<String>> {
    @Override
    public List<String> call(List<Device> devices) {
        List<String> ids = new ArrayList<>();
        if (devices != null) {
            for (Device device : devices) {
                ids.add(device.getDeviceId());
            }
        }
        return ids;
    }
}
