/*
 * Pairs a device with a list of SdRecord entries. The list can only be set through the constructor
 * and is kept by reference, while the device also has a setter.
 */
package com.velravik.player.bean;

import com.velravik.sdk.platform.entity.device.Device;

import java.util.List;

public class SdRecordDevice {
    Device device;
    List<SdRecord> records;
    public SdRecordDevice(Device device, List<SdRecord> records) {
        this.device = device;
        this.records = records;
    }

    public Device getDevice() {
        return device;
    }

    public List<SdRecord> getRecords() {
        return records;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
