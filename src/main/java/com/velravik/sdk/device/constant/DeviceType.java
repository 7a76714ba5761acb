package com.velravik.sdk.device.constant;

/**
 * Kind of device; the int value is the type code the cloud and the device report.
 */
public enum DeviceType {
    IPC(1),
    NVR(2),
    DVR(3),
    RING(4),
    IPC_HUB(5),
    FISH_EYE_IPC(6),
    NVR_SPLIT(7),
    DVR_SPLIT(8),
    NVR_NO_MIX_MULTI_CHANNEL(9),
    NVR_NO_MIX_NO_MULTI_CHANNEL(10),
    DVR_NO_MIX_MULTI_CHANNEL(11),
    DVR_NO_MIX_NO_MULTI_CHANNEL(12),
    GARAGE_DOOR_OPENER_WITH_CAMERA(13),
    DV(14);

    private final int intVal;

    DeviceType(int intVal) {
        this.intVal = intVal;
    }

    public int intVal() {
        return intVal;
    }
}
