package com.velravik.sdk.device.constant;

/**
 * Kind of live stream asked for when video starts.
 */
public enum LiveType {
    NORMAL(0);

    private final int intVal;

    LiveType(int intVal) {
        this.intVal = intVal;
    }

    public int intVal() {
        return intVal;
    }
}
