package com.velravik.sdk.iotdevice.func.temperaturecontroller.constant;

/**
 * Operating mode of a thermostat.
 */
public enum Mode {
    AUTO(0),
    COOL(1),
    HEAT(2),
    FAN(3),
    DRY(4);

    private final int value;

    Mode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The constant the device reports as value, or null for an unknown value.
     */
    public static Mode valueOf(long value) {
        for (Mode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
