/*
 * Orders devices by ascending IR sub-device index, and equal indexes compare as 0.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.platform.entity.device.Device;

import java.util.Comparator;

class DeviceIndexComparator implements Comparator<Device> {
    final InfraredController presenter;

    DeviceIndexComparator(InfraredController presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(Device o1, Device o2) {
        // Example: with indexes 3 and 1 this returns 1, so the device with index 1 sorts first.
        if (o1.getIndexOfIrSub() > o2.getIndexOfIrSub()) {
            return 1;
        } else if (o1.getIndexOfIrSub() == o2.getIndexOfIrSub()) {
            return 0;
        } else {
            return -1;
        }
    }
}
