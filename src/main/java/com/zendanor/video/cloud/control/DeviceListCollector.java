/*
 * Collects camera-type devices into the list supplied at construction as a side effect of a
 * mapping function; every branch returns null, so the list, not the returned Observable, carries
 * the result.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.platform.entity.device.Device;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

class DeviceListCollector implements Func1<Device, Observable<?>> {

    final VideoControlManager presenter;
    final List devices;

    DeviceListCollector(VideoControlManager presenter, List devices) {
        this.presenter = presenter;
        this.devices = devices;
    }

    @Override
    public Observable<?> call(Device device) {
        switch (device.getDeviceType()) {
            case IPC_HUB:
                // hubs are only collected while the flag is set
                if (!presenter.recording) {
                    // With the flag false a hub returns before reaching the add below; with it
                    // true, control falls through into the camera cases.
                    return null;
                }
            case GARAGE_DOOR_OPENER_WITH_CAMERA:
            case RING:
            case FISH_EYE_IPC:
            case IPC:
            case DV:
                devices.add(device);
            default:
                return null;
        }
    }
}
