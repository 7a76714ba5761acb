package com.velravik.sdk.device.constant;

/**
 * What a data packet or a record list holds, and where it comes from.
 */
public enum DataType {
    VIDEO_DATA(1),
    AUDIO_DATA(2),
    RECORD(3),
    DISK(4),
    CLOUD(5),
    CLOUD_SINGLE(6);

    private final int intVal;

    DataType(int intVal) {
        this.intVal = intVal;
    }

    public int intVal() {
        return intVal;
    }
}
