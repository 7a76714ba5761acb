package com.velravik.sdk.iotdevice.func.hub;

/**
 * Guard mode of an alarm hub.
 */
public enum GuardModel {
    DISARM(0),
    ARM_HOME(1),
    ARM_AWAY(2);

    private final int value;

    GuardModel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The constant the device reports as value, or null for an unknown value.
     */
    public static GuardModel valueOf(long value) {
        for (GuardModel item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
