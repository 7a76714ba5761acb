/*
 * Maps an SDK device type to the platform product-type strings, always as a fresh one-element
 * array. All DVR variants collapse to DVR and all NVR variants to NVR. Any type not matched,
 * including null since every test is an identity comparison, falls back to the IPC product.
 */
package com.zendanor.video.devicekind;

import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.platform.constant.device.ProductType;

public class ProductTypeMapper {
    /**
     * Example: DVR_SPLIT returns an array holding only DVR's type string, and RING returns only
     * the doorbell type.
     */
    public static String[] getProductTypes(DeviceType deviceType) {
        if (deviceType == DeviceType.DVR
                || deviceType == DeviceType.DVR_NO_MIX_MULTI_CHANNEL
                || deviceType == DeviceType.DVR_NO_MIX_NO_MULTI_CHANNEL
                || deviceType == DeviceType.DVR_SPLIT) {
            return new String[]{ProductType.DVR.getType()};
        } else if (deviceType == DeviceType.NVR
                || deviceType == DeviceType.NVR_NO_MIX_MULTI_CHANNEL
                || deviceType == DeviceType.NVR_NO_MIX_NO_MULTI_CHANNEL
                || deviceType == DeviceType.NVR_SPLIT) {
            return new String[]{ProductType.NVR.getType()};
        } else if (deviceType == DeviceType.IPC) {
            return new String[]{ProductType.IPC.getType()};
        } else if (deviceType == DeviceType.GARAGE_DOOR_OPENER_WITH_CAMERA) {
            return new String[]{ProductType.VISUAL_GARAGE_DOOR.getType()};
        } else if (deviceType == DeviceType.RING) {
            return new String[]{ProductType.DOORBELL.getType()};
        } else {
            return new String[]{ProductType.IPC.getType()};
        }
    }
}
