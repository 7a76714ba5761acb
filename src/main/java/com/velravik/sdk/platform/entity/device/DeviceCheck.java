/*
 * Three binding-check outcomes for a device: bound, unbound, or device not online.
 */
package com.velravik.sdk.platform.entity.device;

public enum DeviceCheck {
    /**
     * 已绑定
     */
    DEVICE_CHECKED,
    /**
     * 未绑定
     */
    DEVICE_UNCHECK,
    /**
     * 设备未上线
     */
    DEVICE_NOT_CHECK
}
