/*
 * Maps the camera's motion-tracking switch between its enum form and the int code 0 or 1.
 */
package com.velravik.sdk.device.constant;

/**
 * Whether the camera follows motion.
 */
public enum MotionTrackStatus {
    CLOSE(0),
    OPEN(1);

    private final int intVal;

    MotionTrackStatus(int intVal) {
        this.intVal = intVal;
    }

    public int getValue() {
        return intVal;
    }

    /**
     * Only 1 gives OPEN; any other code falls back to CLOSE.
     */
    public static MotionTrackStatus getMotionTrackStatus(int intVal) {
        return intVal == OPEN.intVal ? OPEN : CLOSE;
    }
}
