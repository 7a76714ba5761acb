package com.velravik.sdk.device.constant;

/**
 * Kind of message that arrives from a device connection.
 */
public enum MsgType {
    video_stream(1),
    audio_stream(2),
    extend_data(3),
    dana_data(4);

    private final int intVal;

    MsgType(int intVal) {
        this.intVal = intVal;
    }

    public int intVal() {
        return intVal;
    }
}
