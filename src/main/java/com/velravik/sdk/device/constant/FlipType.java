package com.velravik.sdk.device.constant;

/**
 * Picture orientation of the camera.
 */
public enum FlipType {
    UPRIGHT(0),
    HORIZONTAL(1),
    VERTICAL(2),
    TURN180(3);

    private final int intVal;

    FlipType(int intVal) {
        this.intVal = intVal;
    }

    public int intVal() {
        return intVal;
    }

    /**
     * The orientation with the given code, or UPRIGHT for an unknown code.
     */
    public static FlipType getFlipType(int intVal) {
        for (FlipType type : values()) {
            if (type.intVal == intVal) {
                return type;
            }
        }
        return UPRIGHT;
    }
}
