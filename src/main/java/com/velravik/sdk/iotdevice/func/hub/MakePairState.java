package com.velravik.sdk.iotdevice.func.hub;

/**
 * Whether an alarm hub is pairing new sub-devices.
 */
public enum MakePairState {
    STOP(0),
    START(1);

    private final int value;

    MakePairState(int value) {
        this.value = value;
    }

    public int getState() {
        return value;
    }

    /**
     * The constant the device reports as value, or null for an unknown value.
     */
    public static MakePairState valueOf(long value) {
        for (MakePairState item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
