/*
 * Enumeration of device type constants, with no fields or methods attached.
 */
package com.zendanor.video.constants;

public enum DeviceType2 {
    CLOUD,
    DISK,
    ONLINE_IPC,
    ONLINE_IPC_FOUR,
    ONLINE_IPC_MULTI_CHANEL_SAME_SCREEN,
    ONLINE_NVR,
    RECORD,

    CLOUD_SINGLE,

    GARAGE,

    DOORBELL,

    IPC_HUB,
}
