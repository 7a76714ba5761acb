/*
 * Chooses the cloud service type for a device from its device type, grouping types the same way
 * ProductTypeMapper does. A null device yields personal cloud storage. DVR and NVR variants share
 * one DVR_NVR service. Any other unmatched type, including a device whose type is null, falls back
 * to IPCAM.
 */
package com.zendanor.video.devicekind;

import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.platform.constant.cloud.ServiceType;
import com.velravik.sdk.platform.entity.device.Device;

public class ServiceTypeMapper {
    public static ServiceType getServiceType(Device device) {
        // Only the device itself is null-checked; the type tests below assume a non-null device.
        if (device == null) {
            return ServiceType.PERSONAL_CLOUD_STORAGE;
        } else if (device.getDeviceType() == DeviceType.IPC) {
            return ServiceType.IPCAM;
        } else if (device.getDeviceType() == DeviceType.DVR_SPLIT
                || device.getDeviceType() == DeviceType.DVR
                || device.getDeviceType() == DeviceType.DVR_NO_MIX_MULTI_CHANNEL
                || device.getDeviceType() == DeviceType.DVR_NO_MIX_NO_MULTI_CHANNEL
                || device.getDeviceType() == DeviceType.NVR
                || device.getDeviceType() == DeviceType.NVR_NO_MIX_MULTI_CHANNEL
                || device.getDeviceType() == DeviceType.NVR_NO_MIX_NO_MULTI_CHANNEL
                || device.getDeviceType() == DeviceType.NVR_SPLIT) {
            return ServiceType.DVR_NVR;
        } else if (device.getDeviceType() == DeviceType.RING) {
            return ServiceType.DOORBELL;
        } else if (device.getDeviceType() == DeviceType.GARAGE_DOOR_OPENER_WITH_CAMERA) {
            return ServiceType.GARAGE_DOOR;
        } else {
            return ServiceType.IPCAM;
        }
    }
}
